// Stand-in for the StartApp ads SDK (plain service stand-in): auto interstitial settings.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}
