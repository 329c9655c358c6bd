/*
 * Checks the navigation drawer. The Vol entry opens a popup of stored vols, and choosing one loads
 * that vol's songs. The list entries switch the song list and the title, and the store links start
 * view intents. The second test makes Robolectric resolve each started intent against registered
 * filters, so which address is launched depends on the handlers that handle() has installed.
 * started() drains the recorded intents between the two rounds.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class DrawerTest extends AppTest {

    @Test
    public void drawerVolShowsTheChosenVolAndListItemsShowTheirLists() {
        MainActivity activity = startMain();

        tapDrawer(activity, "Vol");
        // The vols run in descending string order, so "9" comes before "57" and "10" comes last.
        assertEquals(Arrays.asList("Vol 9", "Vol 57", "Vol 56", "Vol 55", "Vol 10"), popupTitles());
        assertTrue("the drawer stays open for the popup", activity.findViewById(R.id.navigation_view).isShown());
        choosePopup("Vol 56");
        // The wait is for the exact count of twelve; the full order is compared afterwards.
        waitFor("vol 56's songs", () -> rowTexts(activity).size() == 12);
        assertEquals(Arrays.asList("50105 Anh Về Phố Cũ", "50106 Bao Giờ Gặp Lại", "50107 Lời Ru Đêm",
                "70104 Mắt Biếc Xa Xôi", "70105 Anh Đi Qua Phố", "70106 Dòng Sông Quê", "70107 Lặng Lẽ Chiều Thu",
                "60102 Blue River Road", "60103 Lonely Summer Night", "60108 Heart On Fire", "80102 Bamboo Song",
                "80106 Little Red Boat"), rowTexts(activity));
        assertEquals("Vol 56", activity.getActionBar().getTitle().toString());
        assertFalse(activity.findViewById(R.id.navigation_view).isShown());

        tapDrawer(activity, "Remix");
        // The previous list stays on screen while Remix loads, so the new list is recognised by
        // its size and its first number.
        waitFor("the remix list", () -> rowTexts(activity).size() == 6 && rowTexts(activity).get(0).startsWith("50104"));
        assertEquals("Remix", activity.getActionBar().getTitle().toString());
        assertFalse(activity.findViewById(R.id.navigation_view).isShown());

        tapDrawer(activity, "Favourite");
        // An empty result only counts once the list exists; without the null check a list that had
        // not been attached yet could pass.
        waitFor("the empty favourite list", () -> songList(activity) != null && rowTexts(activity).isEmpty());
        assertEquals("Favourite", activity.getActionBar().getTitle().toString());

        tapDrawer(activity, "Home");
        waitFor("the Home list again", () -> rowTexts(activity).size() >= 10);
        assertEquals("50101 Anh Sao Xa", rowTexts(activity).get(0));
        assertEquals("Home", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void storeLinksOpenTheStoreOrElseTheWeb() {
        MainActivity activity = startMain();
        // Starting an intent that no activity takes throws, as on a device; a browser is installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // At first only http and https have a handler, so each link falls back to its web address.
        handle(pm, "browser", "http", "https");
        String app = "com.fenrotor.masokaraoke";

        List<String> titles = Arrays.asList("More apps", "Rate", "Karaoke online");
        for (String title : titles) {
            tapDrawer(activity, title);
        }
        assertEquals(Arrays.asList("http://play.google.com/store/search?q=pub:Example Developer",
                "https://play.google.com/store/apps/details?id=" + app,
                "https://play.google.com/store/apps/details?id=com.fenrotor.hatkara"), started(activity));

        // Adding a handler for the market scheme makes every link take its store form in the
        // second round.
        handle(pm, "store", "market");
        for (String title : titles) {
            tapDrawer(activity, title);
        }
        assertEquals(Arrays.asList("market://search?q=pub:Example Developer", "market://details?id=" + app,
                "market://details?id=com.fenrotor.hatkara"), started(activity));
        // The links leave the screen and its title as they were, and close the drawer.
        assertEquals("Home", activity.getActionBar().getTitle().toString());
        assertFalse(activity.findViewById(R.id.navigation_view).isShown());
    }

    private static void handle(ShadowPackageManager pm, String name, String... schemes) {
        // Each handler is a fake activity component; the name only keeps the two handlers apart.
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".View");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents started through startActivity carry CATEGORY_DEFAULT, and they only
        // match filters that list it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    /** The view intents started since the last call, by address, in order. */
    private static List<String> started(MainActivity activity) {
        List<String> uris = new java.util.ArrayList<>();
        // The recorded intents come back newest first, so inserting each one at index 0 restores
        // the order they were started in.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Every drawer link must be a view intent; an intent with any other action fails the
            // test here.
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            uris.add(0, intent.getData().toString());
        }
        return uris;
    }
}
