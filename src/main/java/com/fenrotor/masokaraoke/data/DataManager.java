/*
 * Gives the rest of the app one entry point for data. Counters, ad settings and cached lists go
 * through PreferencesHelper. Songs, topics and home data come from FenroTorApi as RxJava
 * Observables, returned unchanged, so subscribing, threading and error handling stay with the
 * caller. Apart from getVols, every method is a one-line delegation.
 */
package com.fenrotor.masokaraoke.data;

import com.fenrotor.masokaraoke.data.local.DatabaseHelper;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.remote.FenroTorApi;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.data.remote.dto.InitDto;
import com.fenrotor.masokaraoke.data.remote.dto.TopicDto;
import com.fenrotor.masokaraoke.data.remote.dto.VideoDto;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * DataManagerClass
 */
@Singleton
public class DataManager {


    private final FenroTorApi api;
    private final PreferencesHelper preferencesHelper;
    private final DatabaseHelper databaseHelper;

    /**
     * Constructor injection: the API, the preferences helper and the database helper are all
     * supplied by the dependency graph.
     */
    @Inject
    public DataManager(FenroTorApi api, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
        this.api = api;
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Count of app opens kept in preferences; it reads as 0 until a value has been saved.
     */
    public long getTimesOpen() {
        return preferencesHelper.getTimesOpen();
    }

    public void setTimesOpen(long times) {
        preferencesHelper.setTimesOpen(times);
    }

    public void setLimitOpen(long timeOpen) {
        preferencesHelper.setLimitOpen(timeOpen);
    }

    /**
     * Returns the stored limit, or time when none has been saved; time must be non-null because it
     * is unboxed into a long further down.
     */
    public long getLimitOpen(Long time) {
        return preferencesHelper.getLimitOpen(time);
    }

    public void saveAd(AdDto ad) {
        preferencesHelper.saveAd(ad);
    }

    /**
     * The labels are sorted in descending string order, not numeric order: ["10","2","9"] sorts to
     * ["10","2","9"] and reverses to ["9","2","10"]. Arrays.asList is a view over the same array,
     * so reversing the list reorders vols in place.
     */
    public String[] getVols() {
        String[] vols = preferencesHelper.getVols();

        // Sort DESC
        Arrays.sort(vols);
        Collections.reverse(Arrays.asList(vols));

        return vols;
    }

    public void setVols(String[] vols) {
        preferencesHelper.setVols(vols);
    }

    public String[] getTopicNames() {
        return preferencesHelper.getTopicNames();
    }

    public void setTopicNames(String[] topics) {
        preferencesHelper.setTopicNames(topics);
    }

    public String[] getTopicSlugs() {
        return preferencesHelper.getTopicSlugs();
    }

    public void setTopicSlugs(String[] slugs) {
        preferencesHelper.setTopicSlugs(slugs);
    }

    /**
     * The page number travels as a string, in the form the API methods take it.
     */
    public Observable<VideoDto> searchSongs(String query, String page) {
        return api.searchSongs(query, page);
    }

    public Observable<String[]> getSuggestions(String keyword) {
        return api.searchAutocomplete(keyword);
    }

    public Observable<Song> getSong(String slug) {
        return api.getSongDetail(slug);
    }

    public Observable<VideoDto> getSongs(String page) {
        return api.getSongs(page);
    }

    public Observable<InitDto> getInitData() {
        return api.getHomeInit();
    }

    public Observable<TopicDto> getTopics() {
        return api.getTopics();
    }

    /**
     * Each of these category getters takes only a page and returns one VideoDto page from its own
     * endpoint.
     */
    public Observable<VideoDto> getCaliforniaSongs(String page) {
        return api.getCaliforniaSongs(page);
    }

    public Observable<VideoDto> getArirangSongs(String page) {
        return api.getArirangSongs(page);
    }

    public Observable<VideoDto> getChinaHqdSongs(String page) {
        return api.getChinaHqdSongs(page);
    }

    public Observable<VideoDto> getChinaHptSongs(String page) {
        return api.getChinaHptSongs(page);
    }

    public Observable<VideoDto> getEnglishSongs(String page) {
        return api.getEnglishSongs(page);
    }

    public Observable<VideoDto> getHotSongs(String page) {
        return api.getHotSongs(page);
    }

    public Observable<VideoDto> getRemixTopicSongs(String page) {
        return api.getRemixTopicSongs(page);
    }

    /**
     * slug selects the topic and page selects the page of its songs.
     */
    public Observable<VideoDto> getTopicDetail(String slug, String page) {
        return api.getTopicDetail(slug, page);
    }

    public Observable<VideoDto> getMusicianDetail(String slug, String page) {
        return api.getMusicianDetail(slug, page);
    }

    public Observable<VideoDto> getSongsByAlphabet(String alpha, String page) {
        return api.getSongsByAlphabet(alpha, page);
    }

    public Observable<VideoDto> getSongsByVolume(String volume, String page) {
        return api.getSongsByVolume(volume, page);
    }

}
