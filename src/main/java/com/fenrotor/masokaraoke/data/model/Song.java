/*
 * Song record used by three mechanisms: Gson fills it from API JSON through the SerializedName
 * keys, Parceler moves it between Android components, and DBFlow stores it in the Song table keyed
 * by number. timestamp has no SerializedName, so Gson matches it by its field name.
 */
package com.fenrotor.masokaraoke.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

/**
 * SongModel
 */
@Parcel
public class Song extends BaseModel {

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("author")
    public String author;

    @SerializedName("machine")
    public String machine;

    @SerializedName("vol")
    public String vol;

    @SerializedName("language")
    public String language;

    @SerializedName("musician_Id")
    public int musicianId;

    @SerializedName("slug")
    public String slug;

    @SerializedName("musician_slug")
    public String musicianSlug;

    @SerializedName("number")
    public String number;

    @SerializedName("lyric")
    public String lyric;

    @SerializedName("visited")
    public int visited;

    @SerializedName("is_favorite")
    public boolean isFavorite;

    public long timestamp;

    /**
     * Song$$Parcelable.read and Song_Table.newInstance both create songs through this constructor.
     */
    public Song() {

    }

    /**
     * Copies every field of src, then the favorite argument overrides the copied isFavorite;
     * copying a favourite with false gives a non-favourite duplicate.
     */
    public Song(Song src, boolean favorite) {
        name = src.name;
        description = src.description;
        author = src.author;
        machine = src.machine;
        vol = src.vol;
        language = src.language;
        musicianId = src.musicianId;
        slug = src.slug;
        musicianSlug = src.musicianSlug;
        number = src.number;
        lyric = src.lyric;
        visited = src.visited;
        isFavorite = src.isFavorite;
        timestamp = src.timestamp;

        this.isFavorite = favorite;
    }

}
