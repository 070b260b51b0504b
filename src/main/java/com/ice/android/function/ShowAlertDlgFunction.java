/*
 * Builds and shows a one-button alert from the ActionScript arguments, then returns null at once
 * without waiting for the user. Pressing the button dispatches a "confirm" status event whose
 * level is the which value DialogInterface.BUTTON_POSITIVE, sent as "-1". FRE conversion errors
 * and IllegalStateException are printed, and since show is the last step, no dialog appears then.
 */
package com.ice.android.function;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class ShowAlertDlgFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			((AndroidContext) context).setIcon(builder, args[3].getAsInt(), args[4].getAsString());
			// Checks the argument object, not its text; a null argument leaves the dialog without
			// a title.
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			builder.setMessage(args[1].getAsString());
			builder.setPositiveButton(args[2].getAsString(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, ""+which);
					dialog.dismiss();
				}
			});
			 builder.setCancelable(args[5].getAsBool());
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
