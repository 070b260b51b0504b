/*
 * Asks Tapjoy for the user's point balance and returns null at once. The balance arrives later as
 * a GET_POINTS event from GetPointsNotifier.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ice.ane.notifier.GetPointsNotifier;
import com.tapjoy.TapjoyConnect;

public class getTapPoints implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new GetPointsNotifier(context));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return null;
	}

}
