// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): answers a points query.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
