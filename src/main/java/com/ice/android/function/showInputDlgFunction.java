/*
 * Shows a native Android text-input dialog for the AIR runtime and reports the outcome later as a
 * status event. The call reads six positional arguments: the title (skipped when null), the
 * initial text, the confirm label, the cancel label, and two icon values passed to
 * AndroidContext.setIcon. It returns null at once. The result arrives afterwards as EV_CONFIRM
 * with the edited text, or as EV_CANCEL with the button index.
 */
package com.ice.android.function;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class showInputDlgFunction implements FREFunction {
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			final EditText et = new EditText(context.getActivity());
			// The confirm listener later reads the text back from this same EditText, so the
			// payload is whatever the user left in it.
			et.setText(args[1].getAsString());
			
			if(args[0] != null) {
				builder.setTitle(args[0].getAsString());
			}
			
			((AndroidContext)context).setIcon(builder, args[4].getAsInt(), args[5].getAsString());
			
			builder.setView(et)
				.setPositiveButton(args[2].getAsString(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.dispatchStatusEventAsync(AndroidContext.EV_CONFIRM, et.getText().toString());
							dialog.dismiss();
						}
					});
			
			builder.setNegativeButton(args[3].getAsString(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Here which is the negative-button constant the dialog passes in,
							// sent as its decimal string.
							context.dispatchStatusEventAsync(AndroidContext.EV_CANCEL, which + "");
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
