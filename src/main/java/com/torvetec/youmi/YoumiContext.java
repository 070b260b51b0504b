/*
 * Exposes five native functions to the AIR runtime, each under the string name that the
 * ActionScript side calls it by. Each constructed context also records itself in a static field.
 */
package com.torvetec.youmi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.torvetec.youmi.function.AwardPoints;
import com.torvetec.youmi.function.GetPoints;
import com.torvetec.youmi.function.InitConnection;
import com.torvetec.youmi.function.ShowOffers;
import com.torvetec.youmi.function.SpendPoints;

import java.util.HashMap;
import java.util.Map;

public class YoumiContext extends FREContext {
	public static final String INIT_CONNECTION = "initConnection";
	public static final String SHOW_OFFERS = "showOffers";
	public static final String GET_POINTS = "getPoints";
	public static final String SPEND_POINTS = "spendPoints";
	public static final String AWARD_POINTS = "awardPoints";
	
	public static final String EV_GET_POINTS = "GET_POINTS";
	/**
	 * Each new context overwrites this, so it holds only the latest one, and dispose leaves it
	 * set.
	 */
	public static YoumiContext instance=null;
	public YoumiContext() {
		instance=this;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Every call builds a new map with fresh function objects, so each call returns separate
		// instances.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(INIT_CONNECTION, new InitConnection());
		functions.put(SHOW_OFFERS, new ShowOffers());
		functions.put(GET_POINTS, new GetPoints());
		functions.put(SPEND_POINTS, new SpendPoints());
		functions.put(AWARD_POINTS, new AwardPoints());
	
		return functions;
	}

	@Override
	public void dispose() {

	}

}
