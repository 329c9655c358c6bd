/*
 * Checks the ads feature end to end against the server that AppTest starts. With ads on, the main
 * screen gets a banner in its slot and padding for it, turns on auto interstitials, shows one
 * splash and stores the ad settings, and the Remix song list gains one ad row. With ads off, none
 * of this appears. StartApp calls are counted from the log lines kept under the StartApp tag.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.startapp.sdk.ads.banner.Banner;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    @Test
    public void enabledAdsFillTheBannerSlotSwitchOnTheAdsAndAddTheListAdRow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup slot = activity.findViewById(R.id.ads_container);
        waitFor("the banner", () -> slot.isShown());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof Banner);
        // The expected padding is 50 dp in pixels. At density 1.5 that is 75 px, and the cast
        // truncates any fractional result.
        int banner = (int) (50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(banner, activity.findViewById(R.id.frame_container).getPaddingBottom());
        assertEquals(1, startApp("enableAutoInterstitial"));
        assertEquals(1, startApp("showSplash MainActivity"));

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);
        // Both switches must be stored as true, and the false defaults make a missing key fail.
        assertTrue(stored.getBoolean("enable_ad", false) && stored.getBoolean("enable_native1", false));
        assertEquals("ca-app-pub-1234567890123456/2000000004", stored.getString("id_banner1", null));

        // Back again: the stored settings are shown again, but no second banner and no second splash.
        controller.pause().resume();
        // Idling runs whatever the resume posted before the slot and the splash count are read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slot.getChildCount());
        assertEquals(1, startApp("showSplash MainActivity"));

        tapDrawer(activity, "Remix");
        waitFor("the remix list", () -> rowTexts(activity).size() == 6);
        // The 6 song rows plus the trailing ad row that SongAdapter adds when showAd is set give
        // 7.
        assertEquals(7, songList(activity).getAdapter().getItemCount());
        // This count comes from laid-out views, so it also shows that the ad row was actually
        // placed in the list.
        assertEquals(1, adRows(songList(activity)));
    }

    @Test
    public void disabledAdsShowNothing() {
        // The setting is switched back in finally because the server is shared by every test in
        // the class, and a failing assertion would otherwise leave ads off.
        server.setAdsEnabled(false);
        try {
            MainActivity activity = startMain();
            SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);
            // The wait is for the key to exist, not for its value, so the check below reads a
            // stored false rather than a missing entry.
            waitFor("the ad settings stored", () -> stored.contains("enable_ad"));
            // With a default of true, only a stored false passes.
            assertFalse(stored.getBoolean("enable_ad", true));
            ViewGroup slot = activity.findViewById(R.id.ads_container);
            assertEquals(View.GONE, slot.getVisibility());
            assertEquals(0, slot.getChildCount());
            assertEquals(0, activity.findViewById(R.id.frame_container).getPaddingBottom());
            assertEquals(0, startApp("enableAutoInterstitial"));
            assertEquals(0, startApp("showSplash MainActivity"));

            tapDrawer(activity, "Remix");
            waitFor("the remix list", () -> rowTexts(activity).size() == 6);
            // There is no ad row, so the count equals the six songs.
            assertEquals(6, songList(activity).getAdapter().getItemCount());
            assertEquals(0, adRows(songList(activity)));
        } finally {
            server.setAdsEnabled(true);
        }
    }

    /** How many times the StartApp stand-in logged this call. */
    private static int startApp(String call) {
        // Collections.frequency counts only messages that are exactly equal to the call text.
        List<String> calls = ShadowLog.getLogsForTag("StartApp").stream().map(log -> log.msg).collect(Collectors.toList());
        return Collections.frequency(calls, call);
    }

    /** The list's ad rows (item_ad: a TextView reading "Ad"). */
    private static int adRows(RecyclerView list) {
        int rows = 0;
        for (View view : all(list)) {
            // contentEquals compares the CharSequence directly, so only a view whose text is
            // exactly "Ad" counts.
            if (view instanceof TextView && "Ad".contentEquals(((TextView) view).getText())) {
                rows++;
            }
        }
        return rows;
    }
}
