// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): answers an award.
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);

	void getAwardPointsResponseFailed(String error);
}
