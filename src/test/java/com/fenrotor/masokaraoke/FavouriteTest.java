/*
 * Stars songs from the list and from the detail screen, then checks that the Favourite tab, the
 * drawer's Favourite entry and the stored Song rows agree. A star's state is read from the
 * drawable resource it was created from. tab() waits until a tab's list exists and has stopped
 * refreshing, so each check sees a settled list. tick() separates two stars in time, because the
 * Favourite list is expected newest first.
 */
package com.fenrotor.masokaraoke;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.model.Song_Table;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity_;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.junit.Test;

public class FavouriteTest extends AppTest {

    @Test
    public void starTwoSeeThemNewestFirstUnstarOneFromDetail() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);

        // No favourites yet: the Favourite tab shows the empty state.
        tab(tabs, 2);
        // The list's parent is the swipe layout; with nothing to show it is enabled for a pull and
        // not spinning.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) songList(main).getParent();
        assertTrue(rowTexts(main).isEmpty());
        assertTrue(swipe.isEnabled());
        assertFalse(swipe.isRefreshing());

        tab(tabs, 0);
        star(main, 0).performClick();
        // Without the tick, both stars could share one millisecond, and the order checked below
        // would not be decided by time.
        tick();
        star(main, 1).performClick();
        // Only rows 0 and 1 were tapped; row 2 checks that the clicks affected nothing else.
        assertEquals(asList(true, true, false), starred(main, 3));

        tab(tabs, 2);
        // 50102 was starred last, so it heads the list.
        assertEquals(asList("50102 Bến Sông Chiều", "50101 Anh Sao Xa"), rowTexts(main));
        assertEquals(asList(true, true), starred(main, 2));

        // Unstar 50102 from its detail screen.
        songList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailActivity_ detail = next(main, DetailActivity_.class);
        MenuItem menuStar = menuItem(detail, R.id.menu_favorite);
        assertTrue(isYellow(menuStar.getIcon()));
        // performIdentifierAction returns true only when an item with that id handled the action.
        assertTrue(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_favorite, 0));
        // The MenuItem taken before the click now shows the new state, so its icon changed in
        // place.
        assertFalse(isYellow(menuStar.getIcon()));

        // Back on Main: Home shows it unstarred, the Favourite tab no longer lists it.
        tab(tabs, 0);
        assertEquals(asList(true, false), starred(main, 2));
        tab(tabs, 2);
        assertEquals(asList("50101 Anh Sao Xa"), rowTexts(main));

        // The drawer's Favourite entry lists the same.
        View nav = main.findViewById(R.id.navigation_view);
        // The entry is found by its label, and the click goes to the label's parent, the row that
        // handles it.
        for (View v : all(nav)) {
            if (v instanceof TextView && "Favourite".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        waitFor("the drawer's Favourite list", () -> rowTexts(main).size() == 1);
        assertEquals("Favourite", main.getActionBar().getTitle().toString());
        assertEquals(asList("50101 Anh Sao Xa"), rowTexts(main));
    }

    @Test
    public void restarringAStoredSongUpdatesItsOneRow() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        star(main, 0).performClick();
        // The first stored row is kept so its timestamp can be compared after the song is starred
        // again.
        Song first = stored("50101").get(0);
        tab(tabs, 2);
        assertEquals(asList("50101 Anh Sao Xa"), rowTexts(main));

        tab(tabs, 0);
        star(main, 0).performClick(); // unstar: the row stays, unflagged
        // Unstarring clears the flag and keeps the row.
        assertFalse(stored("50101").get(0).isFavorite);

        tick();
        star(main, 0).performClick(); // star again
        List<Song> rows = stored("50101");
        // Starring again must update that row instead of inserting a second one with the same
        // number.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isFavorite);
        assertEquals("Anh Sao Xa", rows.get(0).name);
        // The timestamp moves forward only because tick() let the clock advance.
        assertTrue(rows.get(0).timestamp > first.timestamp);
    }

    private static void tab(TabLayout tabs, int index) {
        tabs.getChildAt(index).performClick();
        Activity activity = (Activity) tabs.getContext();
        // Waiting for refreshing to stop, and not only for the list to exist, keeps the previous
        // tab's rows from passing a check.
        waitFor("the list of tab " + index, () -> songList(activity) != null
                && !((SwipeRefreshLayout) songList(activity).getParent()).isRefreshing());
    }

    private static ImageView star(Activity activity, int position) {
        return songList(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_favorite);
    }

    private static List<Boolean> starred(Activity activity, int rows) {
        Boolean[] shown = new Boolean[rows];
        for (int i = 0; i < rows; i++) {
            // Row i counts as starred when its drawable was created from the yellow star resource.
            shown[i] = isYellow(star(activity, i).getDrawable());
        }
        return asList(shown);
    }

    private static boolean isYellow(android.graphics.drawable.Drawable d) {
        // Robolectric records the resource a drawable was loaded from; any other resource reads as
        // not starred.
        return shadowOf(d).getCreatedFromResId() == R.drawable.ic_star_yellow_400_24dp;
    }

    private static MenuItem menuItem(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The item is polled for, since the test only proceeds once the toolbar menu contains it.
        waitFor("the toolbar menu", () -> toolbar.getMenu().findItem(id) != null);
        return toolbar.getMenu().findItem(id);
    }

    /** Lets the clock move on, so the next timestamp is later. */
    private static void tick() {
        long now = System.currentTimeMillis();
        // Waits until the wall clock has passed the captured millisecond.
        waitFor("the clock", () -> System.currentTimeMillis() > now);
    }

    private static List<Song> stored(String number) {
        return SQLite.select().from(Song.class).where(Song_Table.number.eq(number)).queryList();
    }
}
