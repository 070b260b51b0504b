/*
 * Opens Tapjoy's offer wall on the connected instance and returns null. No arguments are read.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tapjoy.TapjoyConnect;

public class showOffers implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
		return null;
	}
}
