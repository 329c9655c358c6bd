package com.fenrotor.masokaraoke.data.remote.dto;

import com.fenrotor.masokaraoke.data.model.Topic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>Topic list item model (for api: /topics)</p>
 */
public class TopicDto {

    /**
     * Null if the response has no items key.
     */
    @SerializedName("items")
    public List<Topic> items;

}
