/*
 * Runs without the base class. It takes the real DataManager from the application component and
 * checks its string-array storage against the default shared preferences.
 */
package com.fenrotor.masokaraoke.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenrotor.masokaraoke.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored lists the menus rest on (PreferencesHelper's string arrays, through the real DataManager). */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void storedListsKeepTheirItemsVolsSortDescendingAsStringsAndEmptyRemoves() {
        Context context = RuntimeEnvironment.getApplication();
        DataManager data = MainApplication.getAppComponent(context).getDataManager();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(context);

        data.setTopicNames(new String[]{"Tình yêu", "Quê hương", "Remix"});
        assertArrayEquals(new String[]{"Tình yêu", "Quê hương", "Remix"}, data.getTopicNames());

        data.setVols(new String[]{"55", "9", "100", "10", "57"});
        // Vols sort in descending string order, "9" > "57" > "55" > "100" > "10", because strings
        // compare character by character, not by number.
        assertArrayEquals(new String[]{"9", "57", "55", "100", "10"}, data.getVols());

        assertTrue(stored.contains("key_topic_names"));
        // Storing an empty array removes the key instead of saving an empty list.
        data.setTopicNames(new String[0]);
        assertFalse(stored.contains("key_topic_names"));
    }
}
