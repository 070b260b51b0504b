// Stand-in for the AIR runtime's Java API (com.adobe.fre): a context holds the extension's
// functions; the host (AirRunner) hands it the app's activity and takes its status events.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	Activity activity;
	/** Status events not yet delivered to the host, each "CODE LEVEL". */
	final List<String> events = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Queued here for the host; AIR delivers it to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}
}
