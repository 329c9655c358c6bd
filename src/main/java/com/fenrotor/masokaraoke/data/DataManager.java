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

    @Inject
    public DataManager(FenroTorApi api, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
        this.api = api;
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
    }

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
     * The argument is the fallback returned when no limit has been stored; passing null throws on
     * unboxing.
     */
    public long getLimitOpen(Long time) {
        return preferencesHelper.getLimitOpen(time);
    }

    public void saveAd(AdDto ad) {
        preferencesHelper.saveAd(ad);
    }

    /**
     * Returns the stored vols in descending string order, so "9" sorts above "10". Throws if no
     * vols were ever saved.
     */
    public String[] getVols() {
        String[] vols = preferencesHelper.getVols();

        // Sort DESC
        Arrays.sort(vols);
        // Arrays.asList writes through to the array, so reversing the list reverses vols in place.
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
     * Each query method only forwards to the API; it adds no caching and no local fallback.
     */
    public Observable<VideoDto> searchVideosByPair(String fieldName, String keyword) {
        return api.searchSongs(fieldName, keyword);
    }

    public Observable<String[]> getSuggestions(String keyword) {
        return api.searchAutocomplete(keyword);
    }

    public Observable<Song> getSong(String number) {
        return api.getSongDetail(number);
    }

    public Observable<VideoDto> getVideosByTopic(String slug) {
        return api.getSongs(slug);
    }

    public Observable<InitDto> getInitData() {
        return api.getHomeInit();
    }

    public Observable<TopicDto> getTopics() {
        return api.getTopics();
    }

    /**
     * The DataManager method names do not match the API method names, so check the API interface
     * before changing a mapping.
     */
    public Observable<VideoDto> getVideosByArtist(String slug) {
        return api.getCaliforniaSongs(slug);
    }

    public Observable<VideoDto> getVideosByCategory(String category) {
        return api.getArirangSongs(category);
    }

    public Observable<VideoDto> getVideosByLanguage(String language) {
        return api.getChinaHqdSongs(language);
    }

    public Observable<VideoDto> getVideosByMachine(String machine) {
        return api.getChinaHptSongs(machine);
    }

    public Observable<VideoDto> getVideosByVol(String vol) {
        return api.getEnglishSongs(vol);
    }

    public Observable<VideoDto> getVideosByNumber(String number) {
        return api.getHotSongs(number);
    }

    public Observable<VideoDto> getVideosBySlug(String slug) {
        return api.getRemixTopicSongs(slug);
    }

    public Observable<VideoDto> getVideosByTopicAndSort(String topic, String sort) {
        return api.getTopicDetail(topic, sort);
    }

    public Observable<VideoDto> getVideosByArtistAndSort(String slug, String sort) {
        return api.getMusicianDetail(slug, sort);
    }

    public Observable<VideoDto> getVideosByLanguageAndSort(String language, String sort) {
        return api.getSongsByAlphabet(language, sort);
    }

    public Observable<VideoDto> getVideosByMachineAndSort(String machine, String sort) {
        return api.getSongsByVolume(machine, sort);
    }

}
