/*
 * Stores app settings in the default SharedPreferences: open counters as longs, ad configuration
 * as flags and ids, and volume and topic lists as single pipe-joined strings. Public getters and
 * setters pick a key and go through private typed helpers. These helpers skip empty keys and write
 * with apply(), so values show in memory at once and reach disk later.
 */
package com.fenrotor.masokaraoke.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;
import android.text.TextUtils;

import com.fenrotor.masokaraoke.data.remote.dto.AdDto;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * PreferencesHelperClass
 */
@Singleton
public class PreferencesHelper {

    /** Ad preferences Keys */
    public final String enableBanner1Key = "enable_banner1";
    /**
     * These key constants are public, and saveAd writes under them. The enable_ad, pub_id, app_id,
     * enable_native1 and id_native1 entries use inline literal keys instead.
     */
    public final String idBanner1Key = "id_banner1";
    public final String enableBanner2Key = "enable_banner2";
    public final String idBanner2Key = "id_banner2";

    public final String enableInterstitial1Key = "enable_interstitial1";
    public final String idInterstitial1Key = "id_interstitial1";
    public final String enableInterstitial2Key = "enable_interstitial2";
    public final String idInterstitial2Key = "id_interstitial2";

    public final String enableNative2Key = "enable_native2";
    public final String idNative2Key = "id_native2";

    /**
     * Each of these three keys holds one string of elements joined by |, as built by
     * saveStringArray.
     */
    public final String volsKey = "key_vols";
    public final String topicNamesKey = "key_topic_names";
    public final String topicSlugsKey = "key_topic_slugs";


    private final String languageKey = "language";
    private final String sampleRateKey = "sample_rate";
    private final String volumeKey = "volume";

    private final String autoplayKey = "autoplay";
    private final String autoplayRecordKey = "autoplay_record";
    private final String autostopKey = "autostop";
    private final String showScoreKey = "show_score";

    /**
     * Keys for the open counter and the open limit, both stored as longs.
     */
    private final String timesOpenKey = "times_open";
    private final String limitOpenKey = "limit_open";


    private final SharedPreferences sharedPreferences;

    @Inject
    PreferencesHelper(Context context) {
        // Uses the application's default preferences file rather than a named one.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public long getTimesOpen() {
        return getLong(timesOpenKey);
    }

    public void setTimesOpen(long time) {
        saveLong(timesOpenKey, time);
    }

    public void setLimitOpen(long time) {
        saveLong(limitOpenKey, time);
    }

    public long getLimitOpen(Long defaultTime) {
        return getLongWithDefault(limitOpenKey, defaultTime);
    }

    /**
     * A null or empty value removes the key instead of storing "", so getString then returns null
     * for it.
     */
    private void saveString(String key, String value) {
        if (TextUtils.isEmpty(key)) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (TextUtils.isEmpty(value)) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }

        editor.apply();
    }

    private String getString(String key) {

        if (TextUtils.isEmpty(key)) return null;

        return sharedPreferences.getString(key, null);
    }

    /**
     * Joins the elements with a trailing separator: ["a","b"] becomes "a|b|". An empty array
     * produces "", which saveString turns into a removal of the key. An element that itself
     * contains | reads back as two elements.
     */
    private void saveStringArray(String key, String[] value) {
        if (TextUtils.isEmpty(key)) return;

        StringBuilder builder = new StringBuilder();

        for (String s : value) {
            builder.append(s).append("|");
        }

        saveString(key, builder.toString());
    }

    private String[] getStringArray(String key) {
        // Pattern.quote is needed because a bare | is regex alternation and would split between
        // every character. split also drops trailing empty strings, so "a|b|" comes back as
        // ["a","b"].
        return getString(key).split(Pattern.quote("|"));
    }

    private void saveBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveLong(String key, long value) {
        if (TextUtils.isEmpty(key)) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as 0.
     */
    public long getLong(String key) {
        if (TextUtils.isEmpty(key)) return 0;

        return sharedPreferences.getLong(key, 0);
    }

    /**
     * defaultTime is unboxed when passed to getLong, so it must be non-null.
     */
    public long getLongWithDefault(String key, Long defaultTime) {
        if (TextUtils.isEmpty(key)) return defaultTime;

        return sharedPreferences.getLong(key, defaultTime);
    }

    public void saveInt(String key, int value) {
        if (TextUtils.isEmpty(key)) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Requires ad and all six slot objects, banner1 through native2, to be non-null, since each
     * one is dereferenced. Every field is written with its own edit and apply rather than in one
     * batch.
     */
    public void saveAd(AdDto ad) {
        saveBoolean("enable_ad", ad.enabled);
        saveString("pub_id", ad.pubId);
        saveString("app_id", ad.appId);

        saveBoolean(enableBanner1Key, ad.banner1.enabled);
        saveBoolean(enableBanner2Key, ad.banner2.enabled);
        saveBoolean(enableInterstitial1Key, ad.interstitial1.enabled);
        saveBoolean(enableInterstitial2Key, ad.interstitial2.enabled);
        saveBoolean("enable_native1", ad.native1.enabled);
        saveBoolean(enableNative2Key, ad.native2.enabled);

        // Empty ids remove their keys rather than storing blanks.
        saveString(idBanner1Key, ad.banner1.id);
        saveString(idBanner2Key, ad.banner2.id);
        saveString(idInterstitial1Key, ad.interstitial1.id);
        saveString(idInterstitial2Key, ad.interstitial2.id);
        saveString("id_native1", ad.native1.id);
        saveString(idNative2Key, ad.native2.id);
    }

    public String[] getVols() {
        return getStringArray(volsKey);
    }

    public void setVols(String[] vols) {
        saveStringArray(volsKey, vols);
    }

    public String[] getTopicNames() {
        return getStringArray(topicNamesKey);
    }

    public void setTopicNames(String[] topicNames) {
        saveStringArray(topicNamesKey, topicNames);
    }

    public String[] getTopicSlugs() {
        return getStringArray(topicSlugsKey);
    }

    public void setTopicSlugs(String[] topicSlugs) {
        saveStringArray(topicSlugsKey, topicSlugs);
    }
}
