/*
 * AIR extension entry point that creates a new YoumiContext for every context request, whatever
 * type is requested.
 */
package com.torvetec.youmi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class  YoumiExtension implements FREExtension {
	public FREContext context;
	@Override
	public FREContext createContext(String contextType) {
		context = new YoumiContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}

	@Override
	public void initialize() {
	
	}

}
