/*
 * Calls AndroidContext.setFullScreen and returns its "success!" text; any exception is turned into
 * its localized message as the return value, so ActionScript receives text either way, or null if
 * even that wrapping fails.
 */
package com.ice.android.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class SetFullScreenFunction  implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject(((AndroidContext) context).setFullScreen());
		} catch (Exception e) {
			try {
				result = FREObject.newObject(e.getLocalizedMessage());
			} catch (FREWrongThreadException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}
}
