package com.fenrotor.masokaraoke.data.remote.dto;

import com.fenrotor.masokaraoke.data.model.Song;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>Video list item model (for many API)</p>
 */
public class VideoDto {

    /**
     * The JSON key is items, not songs.
     */
    @SerializedName("items")
    public List<Song> songs;

    /**
     * Next page token as a String, suited to passing back as a page argument; null when the key is
     * absent.
     */
    @SerializedName("next_page")
    public String nextPage;

}
