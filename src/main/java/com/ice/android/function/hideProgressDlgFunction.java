/*
 * Dismisses the static progress dialog held by AndroidContext, creating it through getProgressDlg
 * first if none exists yet; the reference is kept after dismissal.
 */
package com.ice.android.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ice.android.AndroidContext;

public class hideProgressDlgFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		((AndroidContext) context).getProgressDlg().dismiss();
		return null;
	}
}
