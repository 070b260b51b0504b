/*
 * Asks the Tapjoy connection for its featured app, handing over a FeaturedAppNotifier built from
 * the integer display count, and returns null without waiting.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ice.ane.notifier.FeaturedAppNotifier;
import com.tapjoy.TapjoyConnect;

public class showFeaturedApp implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Args: 0 display count. The notifier shows the featured app once it has loaded.
		try {
			// Unlike the point calls, the notifier here gets only the display count and not the
			// context.
			TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(new FeaturedAppNotifier(args[0].getAsInt()));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
