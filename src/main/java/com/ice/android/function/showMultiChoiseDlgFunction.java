/*
 * Builds and shows a multi-choice alert dialog from pipe-separated item and preselection strings,
 * then reports the final selection as a confirm status event. The checked array is shared by three
 * parts: the preselection loop fills it, the item listener updates it on each tap, and the
 * positive button reads it to build the event text. The icon is set through AndroidContext.setIcon
 * on the builder before the dialog is created.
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

/**
 * Args: 0 title (may be null), 1 items joined by "|", 2 indexes checked at first joined by "|"
 * (empty for none), 3 button label, 4 icon code, 5 asset icon path. The button sends the checked
 * indexes, ascending, joined by "|".
 */
public class showMultiChoiseDlgFunction implements FREFunction {
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			
			((AndroidContext)context).setIcon(builder, args[4].getAsInt(), args[5].getAsString());
			
			String[] items = args[1].getAsString().split("\\|");
			final boolean[] checked = new boolean[items.length];
			for (String index : args[2].getAsString().split("\\|")) {
				// An empty preselection string splits into one empty token, which this check
				// skips, so "" checks nothing.
				if (!index.isEmpty()) {
					checked[Integer.parseInt(index)] = true;
				}
			}
			builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which, boolean isChecked) {
					checked[which] = isChecked;
				}
			});
			
			builder.setPositiveButton(args[3].getAsString(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					StringBuilder indexes = new StringBuilder();
					for (int i = 0; i < checked.length; i++) {
						if (checked[i]) {
							// A separator is added only once something has been appended: checked
							// {false, true, true} gives "1|2", and nothing checked gives an empty
							// string.
							indexes.append(indexes.length() > 0 ? "|" : "").append(i);
						}
					}
					context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, indexes.toString());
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
