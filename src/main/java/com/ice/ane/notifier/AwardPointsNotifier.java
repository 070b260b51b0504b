/*
 * Forwards Tapjoy award-points responses to the AIR side as GET_AWARD_POINTS status events, using
 * the context given at construction.
 */
package com.ice.ane.notifier;

import com.adobe.fre.FREContext;
import com.ice.ane.TapjoyEvent;
import com.tapjoy.TapjoyAwardPointsNotifier;

public class AwardPointsNotifier implements TapjoyAwardPointsNotifier {

	private FREContext context = null;
	
	public AwardPointsNotifier(FREContext context) {
		this.context = context;
	}
	@Override
	public void getAwardPointsResponse(String currencyName, int pointTotal) {
		try {
			// The payload is the currency name and the total joined by a bar, for example
			// "Coins|120".
			context.dispatchStatusEventAsync(TapjoyEvent.GET_AWARD_POINTS, currencyName + '|'+pointTotal);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void getAwardPointsResponseFailed(String error) {
		try {
			// An empty payload marks failure; the error text is not forwarded.
			context.dispatchStatusEventAsync(TapjoyEvent.GET_AWARD_POINTS, "");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

}
