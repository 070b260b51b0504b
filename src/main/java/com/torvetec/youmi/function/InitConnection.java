/*
 * Native function that initializes the offers SDK with an app id and secret, optionally sets a
 * user id, and returns a status string to ActionScript.
 */
package com.torvetec.youmi.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import net.youmi.android.appoffers.YoumiOffersManager;
import net.youmi.android.appoffers.YoumiPointsManager;

public class InitConnection implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result=null;
        String appId=null;
        String appSecret=null;
        String userID=null;
        try {
            // Arguments are positional: index 0 is the app id, 1 the secret and 2 the user id.
            userID= args[2].getAsString();
            appId = args[0].getAsString();
            appSecret = args[1].getAsString();
            YoumiOffersManager.init(context.getActivity().getApplicationContext(), appId, appSecret);
            // An empty user id skips setUserID, leaving the SDK's user id unset.
            if(!"".equals(userID)){
            	YoumiPointsManager.setUserID(userID);
            }
            result = FREObject.newObject("Connect Success!");
            return result;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught exceptions, so the failure is reported as a string
        // rather than thrown.
        try {
            result=FREObject.newObject("Connect Fail!");
        } catch (FREWrongThreadException e) {
           e.printStackTrace();
            // If even the failure string cannot be created, the first argument is returned
            // instead.
            result=args[0];
        }

        return result;

    }

}
