package com.ice.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.AirRunner;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tapjoy.TapjoyConnect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyExtensionTest {
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() throws Exception {
		// The sandbox outlives a test, so the stand-in's connection is dropped before each.
		Field instance = TapjoyConnect.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = AirRunner.attach(new TapjoyExtension().createContext(""), activity);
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
		call("initConnection", "\"app\" \"secret\" \"\"");
	}

	private void assertEvents(String... events) {
		assertEquals(Arrays.asList(events), AirRunner.takeEvents(context));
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
		assertEvents("GET_AWARD_POINTS Points|250", "SPEND_POINTS Points|150", "GET_POINTS Points|150");
	}

	@Test
	public void setEarnedPointsNotifierSendsAnEarnedOffer() throws Exception {
		connect();
		call("setEarnedPointsNotifier", "");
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
		assertEquals(Collections.emptyList(), AirRunner.takeEvents(context));
	}

	@Test
	public void aSpendOverTheBalanceSendsAnEmptyLevelAndKeepsTheBalance() throws Exception {
		connect();
		call("awardTapPoints", "50");
		call("spendTapPoints", "500");
		call("getTapPoints", "");
		assertEvents("GET_AWARD_POINTS Points|50", "SPEND_POINTS ", "GET_POINTS Points|50");
	}
}
