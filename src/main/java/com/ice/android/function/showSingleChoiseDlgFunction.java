/*
 * Shows a native Android single-choice list dialog and sends the confirmed index to the AIR side
 * as an EV_CONFIRM status event. Arguments are positional: the title (skipped when null), the
 * items as one "|"-separated string, the preselected index, the confirm label, and two icon values
 * for AndroidContext.setIcon. The checkedItem field carries the selection from the list listener
 * to the confirm button. The dialog has no cancel button, so closing it without confirming sends
 * nothing.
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

public class showSingleChoiseDlgFunction implements FREFunction {
	/**
	 * The item checked in the dialog now showing: the preselected one until the user taps another.
	 */
	int checkedItem = 0;
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			
			((AndroidContext)context).setIcon(builder, args[4].getAsInt(), args[5].getAsString());
			
			// items arrive as one "|"-separated string
			checkedItem = args[2].getAsInt();
			// split takes a regex, hence the escaped bar; for example "Red|Green|Blue" gives three
			// rows numbered 0 to 2.
			builder.setSingleChoiceItems(args[1].getAsString().split("\\|"), checkedItem, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					checkedItem = which;
				}
			});
			
			builder.setPositiveButton(args[3].getAsString(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Sends the index as a decimal string, for example "1" when the second row was
					// last tapped or preselected.
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, checkedItem + "");
					dialog.dismiss();
				}
			});
			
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
