// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): told the amount when an offer completes.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
