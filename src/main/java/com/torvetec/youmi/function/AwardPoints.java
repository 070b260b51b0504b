/*
 * Awards Youmi points: the call to YoumiPointsManager, the balance query and the event all happen
 * in order within this call, and the boolean is wrapped last, after the event is queued.
 */
package com.torvetec.youmi.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.torvetec.youmi.YoumiContext;

import net.youmi.android.appoffers.YoumiPointsManager;

public class AwardPoints implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        // Stays null if any step throws, so the caller sees null for a failed call and false only
        // for a refusal.
        FREObject taken = null;
        try {
            // Args: 0 amount. Returns whether the SDK took it; the balance afterwards arrives as an
            // EV_GET_POINTS event either way.
            boolean ok = YoumiPointsManager.awardPoints(args[0].getAsInt());
            // Appending "" turns the queried balance into plain decimal text; for example, 30
            // gives "30".
            context.dispatchStatusEventAsync(YoumiContext.EV_GET_POINTS, YoumiPointsManager.queryPoints() + "");
            taken = FREObject.newObject(ok);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return taken;
    }

}
