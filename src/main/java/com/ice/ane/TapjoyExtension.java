/*
 * Entry point the AIR runtime calls to create the Tapjoy context. It ignores the context type,
 * keeps only the latest context and clears it on dispose.
 */
package com.ice.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class TapjoyExtension implements FREExtension{

	public FREContext context;
	@Override
	public FREContext createContext(String contextType) {
		context = new TapjoyContext();
		return context;
	}

	@Override
	public void dispose() {
		 context = null;
	}

	@Override
	public void initialize() {}

}
