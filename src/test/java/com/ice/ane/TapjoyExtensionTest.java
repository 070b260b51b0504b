/*
 * Exercises TapjoyExtension's functions under Robolectric. Each test connects first, calls point
 * and offer functions by name, and then checks either the status events, whose level is the
 * currency name and total joined by "|", or the lines printed to standard output by calls that
 * only open screens.
 */
package com.ice.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.ExtensionHost;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.tapjoy.TapjoyConnect;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyExtensionTest extends ExtensionHost {
	@Override
	protected FREExtension extension() {
		return new TapjoyExtension();
	}

	@Before
	public void dropConnection() throws Exception {
		// The sandbox outlives a test, so the stand-in's connection is dropped before each.
		Field instance = TapjoyConnect.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting the static field through a null receiver clears the shared instance, so each
		// test starts with no connection until initConnection runs.
		instance.set(null, null);
	}

	private void connect() throws Exception {
		// An empty third argument is the form without a user id, which initConnection accepts.
		call("initConnection", "\"app\" \"secret\" \"\"");
	}

	@Test
	public void initConnectionSucceedsWithAndWithoutAUserId() throws Exception {
		assertEquals("Tapjoy connect success!", call("initConnection", "\"app\" \"secret\" \"\"").getAsString());
		assertEquals("Tapjoy connect success!", call("initConnection", "\"app\" \"secret\" \"player-1\"").getAsString());
	}

	@Test
	public void getTapPointsSendsCurrencyAndTotal() throws Exception {
		connect();
		call("getTapPoints", "");
		// A fresh connection reports a zero total, so the level is "Points|0".
		assertEvents("GET_POINTS Points|0");
	}

	@Test
	public void awardTapPointsSendsTheNewTotal() throws Exception {
		connect();
		call("awardTapPoints", "250");
		assertEvents("GET_AWARD_POINTS Points|250");
	}

	@Test
	public void spendTapPointsSendsTheNewTotal() throws Exception {
		connect();
		call("awardTapPoints", "250");
		call("spendTapPoints", "100");
		call("getTapPoints", "");
		// 250 awarded minus 100 spent leaves 150, which both the spend's notifier and the later
		// getTapPoints report.
		assertEvents("GET_AWARD_POINTS Points|250", "SPEND_POINTS Points|150", "GET_POINTS Points|150");
	}

	@Test
	public void setEarnedPointsNotifierSendsAnEarnedOffer() throws Exception {
		connect();
		call("setEarnedPointsNotifier", "");
		// completeOffer is driven directly on the connection, as if an offer had finished; the
		// earned event carries only the amount, 40, with no currency name.
		TapjoyConnect.getTapjoyConnectInstance().completeOffer(40);
		assertEvents("GET_EARNED_POINTS 40");
	}

	@Test
	public void showOffersOpensTheOfferWall() throws Exception {
		connect();
		call("showOffers", "");
		assertTrue(printed.toString().contains("offer wall"));
	}

	@Test
	public void showOffersWithCurrencyIDOpensTheWallForThatCurrency() throws Exception {
		connect();
		call("showOffersWithCurrencyID", "\"gold\" true");
		assertTrue(printed.toString().contains("offer wall would show for currency gold, selector true"));
	}

	@Test
	public void showFeaturedAppShowsTheAdWithTheDisplayCount() throws Exception {
		connect();
		call("showFeaturedApp", "5");
		assertTrue(printed.toString().contains("featured app full-screen ad would show, display count 5"));
	}

	@Test
	public void getTapPointsBeforeInitConnectionSendsNothing() throws Exception {
		call("getTapPoints", "");
		// Without a connection, getTapPoints sends nothing and lets no exception escape.
		assertEvents();
	}

	@Test
	public void aSpendOverTheBalanceSendsAnEmptyLevelAndKeepsTheBalance() throws Exception {
		connect();
		call("awardTapPoints", "50");
		call("spendTapPoints", "500");
		call("getTapPoints", "");
		// A balance of 50 cannot cover 500, so the spend event has an empty level and the balance
		// stays at 50.
		assertEvents("GET_AWARD_POINTS Points|50", "SPEND_POINTS ", "GET_POINTS Points|50");
	}
}
