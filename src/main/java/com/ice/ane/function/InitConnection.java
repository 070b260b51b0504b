/*
 * Connects the app to Tapjoy using three string arguments (app ID, secret key, user ID) and
 * returns a status string to the caller. The user ID is applied only after the connect request,
 * and only when it is not empty. When an exception is caught, its message is returned instead. If
 * that message cannot be wrapped, the fallback is "Tapjoy connect fail!", and if even that cannot
 * be created, the first argument is returned unchanged.
 */
package com.ice.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tapjoy.TapjoyConnect;

public class InitConnection implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject object = null;
		try {
			String appID = args[0].getAsString();
			String secretKey = args[1].getAsString();
			String userID = args[2].getAsString();
			
			TapjoyConnect.requestTapjoyConnect(context.getActivity().getApplicationContext(), appID, secretKey);
			
			// An empty user ID counts as none and leaves the Tapjoy user ID unset.
			if( !"".equals(userID) ) {
				TapjoyConnect.getTapjoyConnectInstance().setUserID(userID);
			}
			
			object = FREObject.newObject("Tapjoy connect success!");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			try {
				object = FREObject.newObject(e.getLocalizedMessage());
			} catch (FREWrongThreadException e1) 
			{
				e1.printStackTrace();
			}
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
			try {
				object = FREObject.newObject(e.getLocalizedMessage());
			} catch (FREWrongThreadException e1)
			{
				e1.printStackTrace();
			}
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
			try {
				object = FREObject.newObject(e.getLocalizedMessage());
			} catch (FREWrongThreadException e1)
			{
				e1.printStackTrace();
			}
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
			try {
				object = FREObject.newObject(e.getLocalizedMessage());
			} catch (FREWrongThreadException e1)
			{
				e1.printStackTrace();
			}
		}
		
		// object is still null here only when a catch block could not wrap the exception message.
		try {
			if(object == null) {
				object = FREObject.newObject("Tapjoy connect fail!");
			}
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
			
			// Last resort: echo the app ID argument, because no new FREObject could be made on
			// this thread.
			object = args[0];
		}
		
		return  object;
	}

}
