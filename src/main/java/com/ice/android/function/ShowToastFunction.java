/*
 * Shows a toast on the context's activity, with the first argument as its text and the second
 * passed unchanged as its duration, and returns null.
 */
package com.ice.android.function;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Args: 0 text, 1 duration as Toast takes it (0 short, 1 long).
 */
public class ShowToastFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The integer goes straight to makeText, so 1 matches Toast.LENGTH_LONG and 0 matches
			// LENGTH_SHORT; a non-integer second argument throws FRETypeMismatchException before
			// anything shows.
			Toast.makeText(context.getActivity(), args[0].getAsString(), args[1].getAsInt()).show();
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
