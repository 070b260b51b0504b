/*
 * Shows a dialog with positive, neutral and negative buttons whose labels come from one
 * "|"-separated argument. All three send the same "confirm" status event, so ActionScript tells
 * them apart by the level: "-1" positive, "-3" neutral, "-2" negative. Returns null immediately;
 * conversion errors are printed.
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

public class ShowThreeBtnsDlgFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			((AndroidContext) context).setIcon(builder, args[3].getAsInt(), args[4].getAsString());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			builder.setMessage(args[1].getAsString());
			// The pipe is escaped because split takes a regex. Example: "Yes|Later|No" gives
			// positive "Yes", neutral "Later", negative "No"; segments past the third are ignored,
			// and fewer than three throw ArrayIndexOutOfBoundsException, which none of the catch
			// clauses below handles.
			String[] btnNames = args[2].getAsString().split("\\|");
			builder.setPositiveButton(btnNames[0], new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, ""+which);
					dialog.dismiss();
				}
			}).setNeutralButton(btnNames[1], new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, ""+which);
					dialog.dismiss();
				}
			}).setNegativeButton(btnNames[2], new DialogInterface.OnClickListener() {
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
