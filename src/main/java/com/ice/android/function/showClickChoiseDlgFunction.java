/*
 * Shows a list dialog whose items come from args[1] split on "|"; tapping an item sends a
 * "confirm" status event whose level is the item's zero-based index. Other arguments: 0 title, 2
 * icon code, 3 icon asset path. Returns null right after showing.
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

public class showClickChoiseDlgFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			((AndroidContext) context).setIcon(builder, args[2].getAsInt(), args[3].getAsString());
			// Example: "Red|Green|Blue" shows three rows, and tapping Green sends level "1"; the
			// pipe is escaped because split takes a regex.
			builder.setItems(args[1].getAsString().split("\\|") , new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, ""+which);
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
