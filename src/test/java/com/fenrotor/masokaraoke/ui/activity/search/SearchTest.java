/*
 * Drives the search bar of MainActivity and of SearchActivity_ under Robolectric, locating its
 * text field, menu button and suggestion list by walking its child views. One test follows a query
 * from the main screen into SearchActivity_ and then a second search made by tapping a suggestion;
 * the other checks when a suggestion request starts and that a newer query cancels the older one.
 * Suggestions and results arrive asynchronously, so every content check first waits through
 * waitFor.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrotor.masokaraoke.AppTest;
import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.lapism.searchview.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;

public class SearchTest extends AppTest {

    @Test
    public void searchFromMainThenSearchAgainByASuggestion() {
        MainActivity main = startMain();
        SearchView bar = main.findViewById(R.id.searchView);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // Opening the drawer (the bar's menu button) closes an open search.
        field(bar).performClick();
        assertTrue(bar.isSearchOpen());
        button(bar).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertFalse(bar.isSearchOpen());
        main.onBackPressed();

        field(bar).performClick();
        field(bar).setText("sông");
        waitFor("suggestions", () -> !suggestions(bar).isEmpty());
        assertEquals(asList("Bến Sông Chiều", "Hoa Nở Bên Sông", "Dòng Sông Quê"), suggestions(bar));
        // The keyboard's search action submits the typed text: the bar closes and SearchActivity_
        // opens with that text in its own bar.
        field(bar).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(bar.isSearchOpen());

        SearchActivity_ search = next(main, SearchActivity_.class);
        SearchView searchBar = search.findViewById(R.id.searchView);
        assertEquals("sông", field(searchBar).getText().toString());
        waitFor("the results", () -> !rowTexts(search).isEmpty());
        // Each row reads as the song's number, a space, then its title; the same three songs as
        // the suggestions, in the same order.
        assertEquals(asList("50102 Bến Sông Chiều", "50112 Hoa Nở Bên Sông", "70106 Dòng Sông Quê"), rowTexts(search));

        // A suggestion tapped here searches its text, and its results replace the old ones.
        field(searchBar).performClick();
        field(searchBar).setText("river");
        waitFor("suggestions", () -> suggestions(searchBar).equals(asList("Blue River Road")));
        // Row 0 has a view holder only once it is laid out, which the wait above ensures;
        // otherwise this call could give null.
        suggestionList(searchBar).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The whole list must equal the one new row, so the wait ends only once the three old rows
        // are gone.
        waitFor("the new results", () -> rowTexts(search).equals(asList("60102 Blue River Road")));

        // In SearchActivity_ this button finishes the activity instead of opening a drawer.
        button(searchBar).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void suggestionRules() {
        MainActivity main = startMain();
        SearchView bar = main.findViewById(R.id.searchView);
        BaseSearchActivity base = main;
        field(bar).performClick();

        field(bar).setText("l");
        assertNull("one character asks nothing", base.subscription);

        // Two characters are enough to start a request, which here returns ten suggestions.
        field(bar).setText("an");
        waitFor("suggestions for an", () -> suggestions(bar).size() == 10);
        assertEquals("Anh Sao Xa", suggestions(bar).get(0));

        // A newer query drops the older request, and its suggestions replace the older ones.
        field(bar).setText("sông");
        Subscription older = base.subscription;
        assertNotNull(older);
        field(bar).setText("lo");
        // Checked right after the text change, with no wait: replacing the query cancels the older
        // request at once.
        assertTrue(older.isUnsubscribed());
        waitFor("suggestions for lo", () -> suggestions(bar).equals(asList("Lonely Summer Night", "Along The Harbour")));
    }

    /**
     * The first EditText among the bar's views; a missing field fails with an AssertionError
     * instead of a null later.
     */
    private static EditText field(SearchView bar) {
        for (View v : all(bar)) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no text field");
    }

    private static View button(SearchView bar) {
        for (View v : all(bar)) {
            // EditText extends TextView, so it is excluded to reach the clickable non-editable
            // view used as the menu button.
            if (v instanceof TextView && !(v instanceof EditText) && v.isClickable()) {
                return v;
            }
        }
        throw new AssertionError("no menu button");
    }

    private static RecyclerView suggestionList(SearchView bar) {
        for (View v : all(bar)) {
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no suggestion list");
    }

    /** The suggestion rows shown under the bar. */
    private static List<String> suggestions(SearchView bar) {
        List<String> texts = new ArrayList<>();
        for (View v : all(suggestionList(bar))) {
            // isShown is false when this view or an ancestor is hidden, so hidden rows are not
            // counted.
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}
