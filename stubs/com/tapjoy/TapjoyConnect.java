// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): one connection, keeping the
// user's balance in one currency. Nothing is rendered: the offer wall and the featured app print a
// line saying what would show. completeOffer is the offer side's part, made by the start's runner
// ("earn N") or a test.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	public static final String CURRENCY = "Points";

	private static TapjoyConnect instance = null;

	private int balance = 0;
	private int featuredAppDisplayCount = 1;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier = null;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		if (instance == null) {
			throw new IllegalStateException("requestTapjoyConnect has not been called");
		}
		return instance;
	}

	public void setUserID(String userID) {
	}

	/**
	 * Every notifier is answered at once, on the caller's thread; the Tapjoy SDK answers after a
	 * server round trip.
	 */
	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, balance);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		if (amount <= 0) {
			notifier.getAwardPointsResponseFailed("amount must be positive: " + amount);
			return;
		}
		balance += amount;
		notifier.getAwardPointsResponse(CURRENCY, balance);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount <= 0 || amount > balance) {
			notifier.getSpendPointsResponseFailed("cannot spend " + amount + " of " + balance);
			return;
		}
		balance -= amount;
		notifier.getSpendPointsResponse(CURRENCY, balance);
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/** An offer completed on the offer side: the amount is added and the notifier told. */
	public void completeOffer(int amount) {
		balance += amount;
		if (earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(amount);
		}
	}

	public void showOffers() {
		System.out.println("tapjoy: offer wall would show");
	}

	public void showOffersWithCurrencyID(String currencyID, boolean enableCurrencySelector) {
		System.out.println("tapjoy: offer wall would show for currency " + currencyID + ", selector " + enableCurrencySelector);
	}

	public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier) {
		notifier.getFeaturedAppResponse(new TapjoyFeaturedAppObject());
	}

	public void setFeaturedAppDisplayCount(int count) {
		featuredAppDisplayCount = count;
	}

	public void showFeaturedAppFullScreenAd() {
		System.out.println("tapjoy: featured app full-screen ad would show, display count " + featuredAppDisplayCount);
	}
}
