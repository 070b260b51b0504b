/*
 * When a featured app is fetched, sets the display count and then shows the full-screen ad, in
 * that order. A failed fetch does nothing and sends no event to AIR.
 */
package com.ice.ane.notifier;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;

public class FeaturedAppNotifier implements TapjoyFeaturedAppNotifier 
{
	/**
	 * The default of 3 is always overwritten, because the only constructor assigns this field.
	 */
	private int _featuredAppDisplayCount = 3;
	
	public FeaturedAppNotifier(int featuredAppDisplayCount) {
		_featuredAppDisplayCount = featuredAppDisplayCount;
	}
	
	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject) 
	{
		TapjoyConnect.getTapjoyConnectInstance().setFeaturedAppDisplayCount(_featuredAppDisplayCount);
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
	}

	@Override
	public void getFeaturedAppResponseFailed(String error) {}

}
