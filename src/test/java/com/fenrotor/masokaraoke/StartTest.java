/*
 * Starts the app and checks the Home title, the three tabs and the first rows. It then checks that
 * the init data reaches preferences as topic names, topic slugs, vols and the banner flag.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;

import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import java.util.List;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsHomeAndStoresTheInitData() {
        MainActivity activity = startMain();

        assertEquals("Home", activity.getActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        List<String> rows = rowTexts(activity);
        assertTrue(rows.size() >= 10);
        assertEquals("50101 Anh Sao Xa", rows.get(0));

        PreferencesHelper prefs = MainApplication.getAppComponent(activity).getPreferencesHelper();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);
        // The init data is stored asynchronously, so the wait polls the raw preference keys before
        // reading them through PreferencesHelper.
        waitFor("topics and init data stored", () -> stored.contains("key_topic_names") && stored.contains("key_vols"));
        assertArrayEquals(new String[]{"Tình yêu", "Quê hương", "Mùa xuân", "Remix"}, prefs.getTopicNames());
        assertArrayEquals(new String[]{"love", "homeland", "spring", "Remix"}, prefs.getTopicSlugs());
        assertArrayEquals(new String[]{"55", "56", "9", "10", "57"}, prefs.getVols());
        // The flag is read with false as its default, so true shows the value was stored.
        assertTrue(stored.getBoolean("enable_banner1", false));
    }
}
