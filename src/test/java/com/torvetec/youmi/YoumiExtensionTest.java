package com.torvetec.youmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.AirRunner;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoumiExtensionTest {
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() throws Exception {
		// The sandbox outlives a test, so the stand-in's balance is dropped before each.
		Field balance = YoumiPointsManager.class.getDeclaredField("balance");
		balance.setAccessible(true);
		balance.set(null, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = AirRunner.attach(new YoumiExtension().createContext(""), activity);
		functions = context.getFunctions();
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void tearDown() {
		System.setOut(out);
	}

	private FREObject call(String name, String args) throws Exception {
		return functions.get(name).call(context, AirRunner.parse(args));
	}

	private void connect() throws Exception {
		call("initConnection", "\"app\" \"secret\" \"player-1\"");
	}

	private void assertEvents(String... events) {
		assertEquals(Arrays.asList(events), AirRunner.takeEvents(context));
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
		assertEvents("GET_POINTS 30", "GET_POINTS 20");
	}

	@Test
	public void aSpendOverTheBalanceIsRefusedAndKeepsTheBalance() throws Exception {
		connect();
		call("awardPoints", "20");
		assertEquals(false, call("spendPoints", "500").getAsBool());
		assertEvents("GET_POINTS 20", "GET_POINTS 20");
	}

	@Test
	public void aPointsCallBeforeInitConnectionSendsNothing() throws Exception {
		assertNull(call("spendPoints", "10"));
		call("getPoints", "");
		assertEquals(Collections.emptyList(), AirRunner.takeEvents(context));
	}
}
