/*
 * Declares the HTTP endpoints of the karaoke song service as Retrofit methods, each returning an
 * RxJava Observable whose request is sent only when it is subscribed. Most song lists come back as
 * a VideoDto page, while topics, the home setup, one song's detail and autocomplete terms each
 * have their own response shape.
 */
package com.fenrotor.masokaraoke.data.remote;

import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.remote.dto.InitDto;
import com.fenrotor.masokaraoke.data.remote.dto.TopicDto;
import com.fenrotor.masokaraoke.data.remote.dto.VideoDto;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FenroTorApi {

    @GET("/api/v1/home/init")
    Observable<InitDto> getHomeInit();

    @GET("/api/v1/songs?machine=english")
    Observable<VideoDto> getEnglishSongs(@Query("page") String page);

    @GET("/api/v1/songs?machine=china&language=hpt")
    Observable<VideoDto> getChinaHptSongs(@Query("page") String page);

    @GET("/api/v1/songs?machine=arirang")
    Observable<VideoDto> getArirangSongs(@Query("page") String page);

    @GET("/api/v1/songs?machine=china&language=hqd")
    Observable<VideoDto> getChinaHqdSongs(@Query("page") String page);

    @GET("/api/v1/songs/hot")
    Observable<VideoDto> getHotSongs(@Query("page") String page);

    @GET("/api/v1/topics")
    Observable<TopicDto> getTopics();

    /**
     * Both arguments become query parameters: alpha "B" and page "2" give
     * /api/v1/songs/alphabet?alpha=B&page=2.
     */
    @GET("/api/v1/songs/alphabet")
    Observable<VideoDto> getSongsByAlphabet(@Query("alpha") String alpha, @Query("page") String page);

    /**
     * page is a String, the same type as VideoDto.nextPage, so a returned next_page value can be
     * passed back unchanged. Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/api/v1/songs")
    Observable<VideoDto> getSongs(@Query("page") String page);

    @GET("/api/v1/songs/vol")
    Observable<VideoDto> getSongsByVolume(@Query("vol") String volume, @Query("page") String page);

    /**
     * Unlike the list calls, the body maps directly onto one Song rather than a VideoDto page.
     */
    @GET("/api/v1/songs/detail")
    Observable<Song> getSongDetail(@Query("slug") String slug);

    @GET("/api/v1/songs?machine=califonia")
    Observable<VideoDto> getCaliforniaSongs(@Query("page") String page);

    @GET("/api/v1/topics/remix")
    Observable<VideoDto> getRemixTopicSongs(@Query("page") String page);

    @GET("/api/v1/topics/detail")
    Observable<VideoDto> getTopicDetail(@Query("slug") String slug, @Query("page") String page);

    @GET("/api/v1/songs/search")
    Observable<VideoDto> searchSongs(@Query("q") String query, @Query("page") String page);

    @GET("/api/v1/musicians/detail")
    Observable<VideoDto> getMusicianDetail(@Query("slug") String slug, @Query("page") String page);

    @GET("/api/v1/songs/autocomplete")
    Observable<String[]> searchAutocomplete(@Query("term") String term);
}
