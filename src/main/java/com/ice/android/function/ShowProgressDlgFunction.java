/*
 * Sets the title and message of the progress dialog held by AndroidContext from the two string
 * arguments and shows it. Reusing that one held instance, instead of building a new dialog, is
 * what lets the hide call close it.
 */
package com.ice.android.function;

import android.app.ProgressDialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

/**
 * Args: 0 title, 1 message. Shows the shared dialog, so hideProgressDlg hides this same one.
 */
public class ShowProgressDlgFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			ProgressDialog dlg = ((AndroidContext) context).getProgressDlg();
			dlg.setTitle(args[0].getAsString());
			dlg.setMessage(args[1].getAsString());
			dlg.show();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Null either way; a failure only prints its stack trace.
		return null;
	}

}
