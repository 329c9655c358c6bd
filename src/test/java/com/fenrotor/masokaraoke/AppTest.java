package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import songserver.SongServer;

/**
 * Runs the app as the program joins it (MainApplication, the Dagger graph, the real Retrofit
 * client) against the song server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static SongServer server;

    @BeforeClass
    public static void startServer() {
        server = SongServer.start();
        // Set once per class, before any test builds an activity.
        System.setProperty("songs.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting the io threads answer, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second budget. The condition is tested before the deadline, so a condition that
        // already holds never fails.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first delivers whatever the io threads posted to the main looper since the
            // last check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // A short pause gives the io threads time to answer without spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At least ten rows means the first Home page has been bound.
        waitFor("the Home list", () -> rowTexts(activity).size() >= 10);
        return activity;
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call consumes the next started intent, so the given activity must have started one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The song list shown (the first visible RecyclerView whose rows hold a number). */
    public static RecyclerView songList(Activity activity) {
        // The walk is breadth-first, so the shallowest shown list wins. isShown skips lists on
        // hidden pages.
        for (View view : all(activity.getWindow().getDecorView())) {
            if (view instanceof RecyclerView && view.isShown()
                    && ((RecyclerView) view).getAdapter() instanceof com.fenrotor.masokaraoke.ui.adapter.SongAdapter) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    /** "NUMBER NAME" of each song row of the shown list, in order. */
    public static List<String> rowTexts(Activity activity) {
        List<String> numbers = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        RecyclerView list = songList(activity);
        // When no list is shown, the result is empty instead of a failure.
        for (View view : list == null ? new ArrayList<View>() : all(list)) {
            // The k-th name is paired with the k-th number found. Each row's number must therefore
            // be reached in the walk no later than its name.
            if (view.getId() == R.id.tv_number) {
                numbers.add(((TextView) view).getText().toString());
            } else if (view.getId() == R.id.tv_name) {
                rows.add(numbers.get(rows.size()) + " " + ((TextView) view).getText());
            }
        }
        return rows;
    }

    /** Opens the drawer with the toolbar's navigation button if it is closed, and taps the row titled so. */
    public static void tapDrawer(MainActivity activity, String title) {
        View drawer = activity.findViewById(R.id.navigation_view);
        // The toggle is found by its content description, the open-drawer string.
        if (!drawer.isShown()) {
            ArrayList<View> found = new ArrayList<>();
            activity.findViewById(R.id.toolbar).findViewsWithText(found, activity.getString(R.string.drawer_status_open),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.get(0).performClick();
        }
        for (View view : all(drawer)) {
            if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
                ((View) view.getParent()).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + title);
    }

    /** The titles of the popup menu shown last. */
    public static List<String> popupTitles() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fails unless the latest popup is still showing, so a dismissed menu is never read.
        assertTrue("a popup is shown", popup != null && shadowOf(popup).isShowing());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            titles.add(popup.getMenu().getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Chooses the item titled so in the popup menu shown last. */
    public static void choosePopup(String title) {
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        MenuItem item = menu.getItem(popupTitles().indexOf(title));
        // Runs the item's action as a tap on it would, then idles so its effects land.
        menu.performIdentifierAction(item.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Root first, then every descendant breadth-first. The list grows while it is being walked.
     */
    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }
}
