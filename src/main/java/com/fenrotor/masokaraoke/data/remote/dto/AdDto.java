/*
 * Holds the ad settings sent inside the home init response: an on/off switch, two account
 * identifiers, and Ad entries for two banner, two interstitial and two native slots, each read
 * from its JSON key by Gson.
 */
package com.fenrotor.masokaraoke.data.remote.dto;

import com.fenrotor.masokaraoke.data.model.Ad;
import com.google.gson.annotations.SerializedName;

/**
 * <p>The Ad setup model</p>
 */
public class AdDto {

    @SerializedName("enable")
    public boolean enabled;

    @SerializedName("app_id")
    public String appId;

    @SerializedName(value = "pub_id")
    public String pubId;

    @SerializedName("banner_1")
    public Ad banner1;

    @SerializedName("banner_2")
    public Ad banner2;

    @SerializedName("interstitial_1")
    public Ad interstitial1;

    @SerializedName("interstitial_2")
    public Ad interstitial2;

    @SerializedName("native_1")
    public Ad native1;

    @SerializedName("native_2")
    public Ad native2;

}
