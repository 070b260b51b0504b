/*
 * Exercises YoumiExtension's functions under Robolectric and checks their return values and the
 * GET_POINTS events, whose level is the bare balance in decimal. Every points call sends the
 * balance afterwards, so each award or spend adds one event, whether it was refused or not.
 */
package com.torvetec.youmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.ExtensionHost;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.lang.reflect.Field;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoumiExtensionTest extends ExtensionHost {
	@Override
	protected FREExtension extension() {
		return new YoumiExtension();
	}

	@Before
	public void dropBalance() throws Exception {
		// The sandbox outlives a test, so the stand-in's balance is dropped before each.
		Field balance = YoumiPointsManager.class.getDeclaredField("balance");
		balance.setAccessible(true);
		// Clearing the static balance to null returns the points manager to the state it has
		// before any connection.
		balance.set(null, null);
	}

	private void connect() throws Exception {
		call("initConnection", "\"app\" \"secret\" \"player-1\"");
	}

	@Test
	public void initConnectionSucceeds() throws Exception {
		assertEquals("Connect Success!", call("initConnection", "\"app\" \"secret\" \"player-1\"").getAsString());
	}

	@Test
	public void showOffersOpensTheOfferWall() throws Exception {
		connect();
		call("showOffers", "");
		assertTrue(printed.toString().contains("offer wall"));
	}

	@Test
	public void getPointsSendsTheBalance() throws Exception {
		connect();
		call("getPoints", "");
		assertEvents("GET_POINTS 0");
	}

	@Test
	public void awardPointsAddsAndSendsTheBalance() throws Exception {
		connect();
		assertTrue(call("awardPoints", "30").getAsBool());
		assertEvents("GET_POINTS 30");
	}

	@Test
	public void spendPointsTakesOffAndSendsTheBalance() throws Exception {
		connect();
		call("awardPoints", "30");
		assertTrue(call("spendPoints", "10").getAsBool());
		// Awarding 30 and then spending 10 gives the two balances 30 and 20, one event per call.
		assertEvents("GET_POINTS 30", "GET_POINTS 20");
	}

	@Test
	public void aSpendOverTheBalanceIsRefusedAndKeepsTheBalance() throws Exception {
		connect();
		call("awardPoints", "20");
		assertEquals(false, call("spendPoints", "500").getAsBool());
		// The refused spend returns false but still sends the unchanged balance of 20.
		assertEvents("GET_POINTS 20", "GET_POINTS 20");
	}

	@Test
	public void aPointsCallBeforeInitConnectionSendsNothing() throws Exception {
		// Before initConnection, spendPoints returns null rather than false, and neither call
		// sends an event.
		assertNull(call("spendPoints", "10"));
		call("getPoints", "");
		assertEvents();
	}
}
