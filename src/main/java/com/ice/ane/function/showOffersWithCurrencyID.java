/*
 * Opens the Tapjoy offer wall for the currency id in the first argument, passes the boolean second
 * argument through as the selector flag, and returns null.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tapjoy.TapjoyConnect;

public class showOffersWithCurrencyID implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Args: 0 currency id, 1 show the currency selector. Opens the offer wall; sends no event.
		try {
			// getAsBool needs an actual boolean argument; a string or integer there throws
			// FRETypeMismatchException, which is printed, and the wall is never asked to open.
			TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(args[0].getAsString(), args[1].getAsBool());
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
