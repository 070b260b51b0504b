/*
 * Passes the integer amount to the Tapjoy connection's awardTapPoints, together with an
 * AwardPointsNotifier bound to this context, and returns null straight away.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.ane.notifier.AwardPointsNotifier;
import com.tapjoy.TapjoyConnect;

public class awardTapPoints implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Args: 0 amount. The new total arrives through the notifier as a GET_AWARD_POINTS event.
		try {
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(args[0].getAsInt(), new AwardPointsNotifier(context));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Null is returned even on success, so the caller learns the outcome only from the event.
		return null;
	}

}
