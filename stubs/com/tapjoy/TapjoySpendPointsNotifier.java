// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): answers a spend.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
