/*
 * Opens the Youmi offer wall over the context's activity and returns null; it takes no arguments
 * and catches no exceptions.
 */
package com.torvetec.youmi.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.youmi.android.appoffers.YoumiOffersManager;

public class ShowOffers implements FREFunction {
    public FREObject call(FREContext context, FREObject[] args) {
        YoumiOffersManager.showOffers(context.getActivity());
        return null;
    }

}
