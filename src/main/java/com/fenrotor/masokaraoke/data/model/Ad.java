/*
 * One ad slot, filled by Gson from the JSON keys id and enable.
 */
package com.fenrotor.masokaraoke.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Ad
 */
public class Ad {
    @SerializedName("id")
    public String id;

    @SerializedName("enable")
    public boolean enabled;
}
