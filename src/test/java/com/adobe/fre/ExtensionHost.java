package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * What the extensions' tests share: the host's part as AirRunner plays it (the activity, the
 * context, calls by name, status events) and the lines a stand-in prints.
 */
public abstract class ExtensionHost {
	/**
	 * This is captured at construction, before startExtension redirects System.out, so
	 * stopExtension can restore the real stream.
	 */
	private final PrintStream out = System.out;
	protected final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Activity activity;
	protected FREContext context;
	private Map<String, FREFunction> functions;

	protected abstract FREExtension extension();

	@Before
	public void startExtension() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// This class sits in com.adobe.fre so it can reach AirRunner's package-private attach and
		// takeEvents.
		context = AirRunner.attach(extension().createContext(""), activity);
		functions = context.getFunctions();
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void stopExtension() {
		System.setOut(out);
		context.dispose();
	}

	/** Calls a function with arguments written as the start's calls are, then lets the UI settle. */
	protected FREObject call(String name, String args) throws Exception {
		FREObject result = functions.get(name).call(context, AirRunner.parse(args));
		// Idling the main looper runs the posted work, so dialogs, toasts and events are in place
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** The status events sent since the last check, each "CODE LEVEL". */
	protected void assertEvents(String... events) {
		// takeEvents clears the list, so each check sees only the events since the previous check.
		// Calling it with no arguments asserts that none were sent.
		assertEquals(Arrays.asList(events), AirRunner.takeEvents(context));
	}
}
