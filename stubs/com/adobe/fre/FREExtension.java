// Stand-in for the AIR runtime's Java API (com.adobe.fre): the host creates the extension class,
// calls initialize() and createContext(), and dispose() when it unloads it.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
