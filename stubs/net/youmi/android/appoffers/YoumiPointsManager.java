// Stand-in for the Youmi SDK (an ad and offer service that cannot be had here): the user's points
// balance, kept from YoumiOffersManager.init on; a points call before init throws
// IllegalStateException.
package net.youmi.android.appoffers;

public class YoumiPointsManager {
	static Integer balance = null;

	public static void setUserID(String userID) {
	}

	public static int queryPoints() {
		if (balance == null) {
			throw new IllegalStateException("YoumiOffersManager.init has not been called");
		}
		return balance;
	}

	/** Refused, changing nothing, when the amount is not positive or more than the balance. */
	public static boolean spendPoints(int amount) {
		int points = queryPoints();
		if (amount <= 0 || amount > points) {
			return false;
		}
		balance = points - amount;
		return true;
	}

	/** Refused, changing nothing, when the amount is not positive. */
	public static boolean awardPoints(int amount) {
		int points = queryPoints();
		if (amount <= 0) {
			return false;
		}
		balance = points + amount;
		return true;
	}
}
