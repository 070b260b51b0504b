package com.torvetec.youmi.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.torvetec.youmi.YoumiContext;

import net.youmi.android.appoffers.YoumiPointsManager;

public class GetPoints implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // The balance arrives as an EV_GET_POINTS event with plain digits; this call returns null.
            context.dispatchStatusEventAsync(YoumiContext.EV_GET_POINTS, YoumiPointsManager.queryPoints() + "");
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here; when it is, no event is sent.
            e.printStackTrace();
        }
        return null;
    }

}
