/*
 * Reports the outcome of a Tapjoy spend-points request as SPEND_POINTS status events, in the same
 * format the balance query uses.
 */
package com.ice.ane.notifier;

import com.adobe.fre.FREContext;
import com.ice.ane.TapjoyEvent;
import com.tapjoy.TapjoySpendPointsNotifier;

public class SpendPointsNotifier implements TapjoySpendPointsNotifier {
	private FREContext context = null;
	
	public SpendPointsNotifier(FREContext context){
		this.context = context;
	}
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		try {
			// The payload is the currency name and the reported total, for example "Coins|70".
			context.dispatchStatusEventAsync(TapjoyEvent.SPEND_POINTS, currencyName+"|"+pointTotal);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		try {
			// Failure sends an empty payload and drops the error text.
			context.dispatchStatusEventAsync(TapjoyEvent.SPEND_POINTS, "");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
