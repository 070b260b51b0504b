/*
 * Builds a text/plain ACTION_SEND intent with the second argument as EXTRA_TEXT, wraps it in a
 * chooser titled by the first, starts that from the context's activity, and returns null.
 */
package com.ice.android.function;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Args: 0 chooser title, 1 text to share; opens the platform chooser over a text/plain send.
 */
public class ShowShareFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, args[1].getAsString());
			// Intent.createChooser puts the send intent under EXTRA_INTENT and the title under
			// EXTRA_TITLE, which is where the test reads them back.
			context.getActivity().startActivity(Intent.createChooser(intent, args[0].getAsString()));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
