/*
 * Registers an EarnedPointsNotifier on the Tapjoy instance, so that later point awards reach the
 * AIR side as GET_EARNED_POINTS events. Returns null.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ice.ane.notifier.EarnedPointsNotifier;
import com.tapjoy.TapjoyConnect;

public class setEarnedPointsFunction  implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new EarnedPointsNotifier(context));
		return null;
	}
}
