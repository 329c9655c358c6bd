// Stand-in for the StartApp ads SDK (plain service stand-in: no network, no real ads). Each call is
// logged under the tag "StartApp"; no interstitial or splash is actually shown.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
    private StartAppAd() {
    }

    public static void enableAutoInterstitial() {
        Log.i("StartApp", "enableAutoInterstitial");
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        Log.i("StartApp", "setAutoInterstitialPreferences activitiesBetweenAds=" + preferences.activitiesBetweenAds);
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.i("StartApp", "showSplash " + activity.getClass().getSimpleName());
    }
}
