/*
 * Turns Tapjoy point-balance callbacks into GET_POINTS status events on the stored context.
 */
package com.ice.ane.notifier;

import com.adobe.fre.FREContext;
import com.ice.ane.TapjoyEvent;
import com.tapjoy.TapjoyNotifier;

public class GetPointsNotifier implements TapjoyNotifier {
	private FREContext context = null;
	public GetPointsNotifier(FREContext context) {
		this.context = context;
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		try {
			// The payload is "currency|total", for example "Gems|40". The char '|' joins as text
			// because the left operand is a String.
			context.dispatchStatusEventAsync(TapjoyEvent.GET_POINTS, currencyName + '|'+pointTotal);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		try {
			// An empty payload signals failure, so listeners can tell it apart from a balance,
			// which always contains a bar.
			context.dispatchStatusEventAsync(TapjoyEvent.GET_POINTS, "");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
