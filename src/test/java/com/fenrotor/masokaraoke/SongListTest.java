/*
 * Checks paging and failure handling on the main song lists, counting the server's requests to
 * prove what the app asked for. Paging is driven by scrolling the RecyclerView far down and
 * waiting for the row count to grow. Refresh state is read from the SwipeRefreshLayout that
 * parents the list; the layout is enabled when a pull is allowed, as after a failed load. pull()
 * feeds that layout a drag to trigger a retry.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import songserver.SongServer;

/** The song lists page, stop after the last page, and retry a failed load by a pull. */
public class SongListTest extends AppTest {

    @Test
    public void homeListPagesThroughTheCatalogueByScrolling() {
        MainActivity activity = startMain();
        RecyclerView list = songList(activity);
        // The loop makes three scrolls and waits for 20, 30 and then 40 rows; n copies rows
        // because the lambda needs an effectively final value.
        for (int rows = 20; rows <= 40; rows += 10) {
            int n = rows;
            list.scrollBy(0, 100_000);
            waitFor(n + " rows", () -> rowTexts(activity).size() >= n);
        }
        List<String> rows = rowTexts(activity);
        // Each page appended once, in order: the whole catalogue of 40, no row twice.
        assertEquals(40, rows.size());
        // A set of the rows has the same size only if no row repeats.
        assertEquals(40, new HashSet<>(rows).size());
        assertEquals("50101 Anh Sao Xa", rows.get(0));
        assertEquals("80108 Crane In The Sky", rows.get(39));

        // The last page gave no next_page: scrolling on asks for nothing more; the Hot tab's
        // refresh is then the one request.
        int requests = server.requestCount();
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 100_000);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        waitFor("the Hot list", () -> "/api/v1/songs/hot?page=1".equals(server.lastPath())
                && rowTexts(activity).size() == 10 && !((SwipeRefreshLayout) songList(activity).getParent()).isRefreshing());
        assertEquals("50112 Hoa Nở Bên Sông", rowTexts(activity).get(0));
        // Exactly one more request means the scrolls past the end asked for nothing.
        assertEquals(requests + 1, server.requestCount());
    }

    @Test
    public void aScrollWhileATabRefreshesDoesNotAppendPageOneAgain() {
        MainActivity activity = startMain();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        tabs.getChildAt(1).performClick();
        waitFor("the Hot list", () -> rowTexts(activity).size() == 10
                && !((SwipeRefreshLayout) songList(activity).getParent()).isRefreshing());
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        // Leaving Hot and coming back starts a refresh of page one, and this scroll lands during
        // that refresh; it must not add the same page again.
        songList(activity).scrollBy(0, 100_000);
        // There is no state to wait on, so the test lets a full second of wall time pass for both
        // responses.
        long until = System.currentTimeMillis() + 1000;
        waitFor("both answers' time", () -> System.currentTimeMillis() > until);
        List<String> rows = rowTexts(activity);
        assertEquals(10, rows.size());
        assertEquals(10, new HashSet<>(rows).size());
    }

    @Test
    public void aFailedLoadShowsTheToastAndAPullRetries() {
        int port = server.port();
        server.stop();
        // The activity is built directly instead of through startMain, because this load is meant
        // to fail.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the Home list", () -> songList(activity) != null);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) songList(activity).getParent();
        // The layout becomes enabled once the load fails, which makes the pull possible.
        waitFor("the failed load", swipe::isEnabled);
        assertEquals("Load failed, pull down to retry", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
        assertTrue(rowTexts(activity).isEmpty());

        server = SongServer.start(port);
        pull(swipe);
        // The pull starts refreshing at once, before any response arrives.
        assertTrue(swipe.isRefreshing());
        waitFor("the retried list", () -> rowTexts(activity).size() >= 10);
        assertEquals("50101 Anh Sao Xa", rowTexts(activity).get(0));
        assertFalse(swipe.isRefreshing());
        // After a successful load the layout is disabled again.
        assertFalse(swipe.isEnabled());
    }

    @Test
    public void aPullAfterATabRefreshFailedReplacesTheList() {
        MainActivity activity = startMain();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        tabs.getChildAt(1).performClick();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) songList(activity).getParent();
        waitFor("the Hot list", () -> rowTexts(activity).size() == 10 && !swipe.isRefreshing());
        int port = server.port();
        server.stop();
        tabs.getChildAt(0).performClick();
        // Each tab's refresh fails against the stopped server, and each wait uses that tab's own
        // layout.
        waitFor("the Home tab's failed refresh", ((SwipeRefreshLayout) songList(activity).getParent())::isEnabled);
        tabs.getChildAt(1).performClick();
        waitFor("the failed refresh", swipe::isEnabled);

        server = SongServer.start(port);
        pull(swipe);
        // This scroll right after the pull must not fetch a second page on top of the refreshed
        // one.
        songList(activity).scrollBy(0, 100_000);
        // requestCount > 0 ensures the new server has answered before refreshing is checked.
        waitFor("the retried list", () -> server.requestCount() > 0 && !swipe.isRefreshing());
        List<String> rows = rowTexts(activity);
        assertEquals(10, rows.size());
        assertEquals(10, new HashSet<>(rows).size());
        assertEquals("50112 Hoa Nở Bên Sông", rows.get(0));
        // A single request means only the pull's page one was fetched, with nothing from the
        // scroll.
        assertEquals(1, server.requestCount());
    }

    /** A downward drag of 200dp from the top of the view, as a finger makes it. */
    private static void pull(View view) {
        // Motion coordinates are in pixels, so the drag is scaled by density; at density 2 the
        // 200dp drag is 400 px.
        float x = view.getWidth() / 2f, dp = view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 10 + 100 * dp, 10 + 200 * dp, 10 + 200 * dp};
        for (int i = 0; i < actions.length; i++) {
            // All events share one downTime and are 50 ms apart, so the layout sees them as a
            // single gesture; each is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + 50 * i, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
