// Stand-in for the Youmi SDK (an ad and offer service that cannot be had here): init starts the
// user's points balance; the offer wall renders nothing and prints a line saying it would show.
package net.youmi.android.appoffers;

import android.content.Context;

public class YoumiOffersManager {
	public static void init(Context context, String appId, String appSecret) {
		YoumiPointsManager.balance = 0;
	}

	public static void showOffers(Context context) {
		System.out.println("youmi: offer wall would show");
	}
}
