// Stand-in for the StartApp ads SDK (plain service stand-in: no network, no real ads); calls are logged.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    private StartAppSDK() {
    }

    public static void setTestAdsEnabled(boolean enabled) {
        Log.i("StartApp", "setTestAdsEnabled " + enabled);
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("StartApp", "setUserConsent " + type + " " + enabled);
    }
}
