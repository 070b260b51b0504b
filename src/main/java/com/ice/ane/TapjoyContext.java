/*
 * Exposes Tapjoy operations to the AIR runtime by mapping each name callable from ActionScript to
 * an FREFunction handler. The constants are the names the ActionScript side must pass when
 * calling. getFunctions builds a fresh map with all eight of them, so each call creates new
 * handler instances. Handlers receive this context, and the notifiers they create keep it to
 * dispatch TapjoyEvent status events back later.
 */
package com.ice.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.ice.ane.function.InitConnection;
import com.ice.ane.function.awardTapPoints;
import com.ice.ane.function.getTapPoints;
import com.ice.ane.function.setEarnedPointsFunction;
import com.ice.ane.function.showFeaturedApp;
import com.ice.ane.function.showOffers;
import com.ice.ane.function.showOffersWithCurrencyID;
import com.ice.ane.function.spendTapPoints;

import java.util.HashMap;
import java.util.Map;

public class TapjoyContext extends FREContext {
	public static final String INIT_CONNECTION = "initConnection";
	public static final String GET_TAP_POINTS = "getTapPoints";
	public static final String SHOW_OFFERS = "showOffers";
	public static final String SHOW_FEATURED_APP = "showFeaturedApp";
	public static final String SET_EARNED_POINTS_NOTIFIER = "setEarnedPointsNotifier";
	public static final String AWARD_TAP_POINTS = "awardTapPoints";
	public static final String SHOW_OFFERS_WITH_CURRENCYID = "showOffersWithCurrencyID";
	public static final String SPEND_TAP_POINTS = "spendTapPoints";
	
	/**
	 * Nothing to release, since the context keeps no state of its own.
	 */
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A name missing from this map, or misspelled by the caller, has no handler.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(INIT_CONNECTION, new InitConnection());
		functionMap.put(SHOW_OFFERS_WITH_CURRENCYID, new showOffersWithCurrencyID());
		functionMap.put(GET_TAP_POINTS, new getTapPoints());
		functionMap.put(SHOW_OFFERS, new showOffers());
		functionMap.put(SPEND_TAP_POINTS, new spendTapPoints());
		functionMap.put(TapjoyContext.AWARD_TAP_POINTS, new awardTapPoints());
		functionMap.put(TapjoyContext.SET_EARNED_POINTS_NOTIFIER, new setEarnedPointsFunction());
		functionMap.put(TapjoyContext.SHOW_FEATURED_APP, new showFeaturedApp());
		return functionMap;
	}
	
	
}
