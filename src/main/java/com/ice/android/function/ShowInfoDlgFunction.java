/*
 * Shows a message dialog with no buttons, so it sends no status event and returns null as soon as
 * it is shown. Arguments: 0 title, 1 message, 2 icon code, 3 icon asset path, 4 cancelable flag.
 */
package com.ice.android.function;

import android.app.AlertDialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class ShowInfoDlgFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			((AndroidContext) context).setIcon(builder, args[2].getAsInt(), args[3].getAsString());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			builder.setMessage(args[1].getAsString());
			// With no buttons on this dialog, this flag decides whether the back key can close it.
			builder.setCancelable(args[4].getAsBool());
			builder.create().show();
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
