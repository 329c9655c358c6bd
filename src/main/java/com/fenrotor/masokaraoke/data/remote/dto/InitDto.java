/*
 * Maps the home init response: the volume menu entries and the ad settings.
 */
package com.fenrotor.masokaraoke.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public class InitDto {

    @SerializedName("menu_vols")
    public String[] menuVols;

    @SerializedName("admob")
    public AdDto admob;

}
