/*
 * Returns the telephony device id as an ActionScript value, using the TelephonyManager that
 * AndroidContext.getFunctions stored; if wrapping the string throws FREWrongThreadException, the
 * trace is printed and null is returned.
 */
package com.ice.android.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.ice.android.AndroidContext;

public class GetDeviceIdFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject deviceId = null;
		try {
			deviceId = FREObject.newObject(((AndroidContext) context).manager.getDeviceId());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return deviceId;
	}

}
