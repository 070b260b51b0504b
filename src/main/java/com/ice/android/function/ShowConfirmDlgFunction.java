/*
 * Shows a two-button dialog and reports the choice asynchronously: the positive button sends a
 * "confirm" status event with level "-1" (BUTTON_POSITIVE) and the negative one sends "cancel"
 * with level "-2" (BUTTON_NEGATIVE). The call itself returns null right after showing; conversion
 * errors are printed and no dialog appears.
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

public class ShowConfirmDlgFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			  
			((AndroidContext) context).setIcon(builder, args[4].getAsInt(), args[5].getAsString());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			builder.setMessage(args[1].getAsString());
			builder.setPositiveButton(args[2].getAsString(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, ""+which);
					dialog.dismiss();
				}
			})
			.setNegativeButton(args[3].getAsString(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CANCEL, ""+which);
					dialog.dismiss();
				}
			});

			// When true, the back key dismisses the dialog without sending either event, since no
			// cancel listener is set.
			builder.setCancelable(args[6].getAsBool());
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
