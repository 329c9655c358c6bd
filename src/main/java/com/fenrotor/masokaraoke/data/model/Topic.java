/*
 * Topic filled by Gson, with display_name mapped to displayName and slug mapped to slug.
 */
package com.fenrotor.masokaraoke.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * TopicModel
 */

public class Topic {

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("slug")
    public String slug;
}
