/*
 * Relays each Tapjoy earned-points callback to the AIR side as a GET_EARNED_POINTS event. Its
 * payload is the amount as a decimal string, for example "50".
 */
package com.ice.ane.notifier;

import com.adobe.fre.FREContext;
import com.ice.ane.TapjoyEvent;
import com.tapjoy.TapjoyEarnedPointsNotifier;

public class EarnedPointsNotifier implements TapjoyEarnedPointsNotifier {

	private FREContext context = null;
	
	public EarnedPointsNotifier (FREContext context) {
		this.context = context;
	}
	@Override
	public void earnedTapPoints(int amount) {
		try {
			context.dispatchStatusEventAsync(TapjoyEvent.GET_EARNED_POINTS, amount+"");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		
	}

}
