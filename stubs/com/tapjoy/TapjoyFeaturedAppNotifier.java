// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): answers a featured-app request.
package com.tapjoy;

public interface TapjoyFeaturedAppNotifier {
	void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject);

	void getFeaturedAppResponseFailed(String error);
}
