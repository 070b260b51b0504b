/*
 * Entry point the AIR runtime loads; createContext ignores contextType, returns a new
 * AndroidContext each call, and keeps only the latest.
 */
package com.ice.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidExtension implements FREExtension {
	
	public FREContext context;

	public void initialize() {}

	public FREContext createContext(String contextType) {
		context = new AndroidContext();
		return context;
	}

	public void dispose() {
		context = null;
	}

}
