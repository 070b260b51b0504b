// Stand-in for the AIR runtime's Java API (com.adobe.fre): one native function, called by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
