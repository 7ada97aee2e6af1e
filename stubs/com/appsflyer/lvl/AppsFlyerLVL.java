/*
 * Stand-in for AppsFlyer's licence-verification add-on (LVL), which no registry serves. The
 * AppsFlyer SDK links against it; this stand-in always refuses: every check ends in onLvlFailure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available in this build"));
    }
}
