/*
 * Tests category browsing. The overflow menu leads through a category kind to a letter. The strip
 * of chips lists every choice and switches both the list and the title. Rebuilding the strip's
 * view adds no duplicate chips. A TopFragment built without a choice opens its first category.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.fenrotor.masokaraoke.ui.adapter.CategoryAdapter;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CategoryTest extends AppTest {

    @Test
    public void overflowOpensALetterAndTheStripSwitchesIt() {
        MainActivity activity = startMain();

        // The overflow popup lists category kinds, and choosing one replaces it with a second
        // popup of that kind's entries.
        activity.findViewById(R.id.menu_more).performClick();
        assertEquals(Arrays.asList("Topic", "Vol", "Alphabet", "Language", "Machine"), popupTitles());
        choosePopup("Alphabet");
        List<String> letters = Arrays.asList("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" "));
        assertEquals(letters, popupTitles());
        choosePopup("B");
        // Six is the number of B songs the server holds, and the wait ends once the list shows
        // exactly that many.
        waitFor("the B songs", () -> rowTexts(activity).size() == 6);
        assertEquals(Arrays.asList("50102 Bến Sông Chiều", "50106 Bao Giờ Gặp Lại", "70102 Bài Ca Biển Xanh",
                "70112 Bên Thềm Nắng", "60102 Blue River Road", "80102 Bamboo Song"), rowTexts(activity));
        assertEquals("B", activity.getActionBar().getTitle().toString());

        // The strip holds every letter; tapping another switches the list and the title.
        assertEquals(letters, chips(activity));
        // chip searches laid-out views, so C must be inside the visible part of the strip.
        chip(activity, "C").performClick();
        waitFor("the C songs", () -> rowTexts(activity).size() == 2);
        assertEquals(Arrays.asList("50109 Cánh Đồng Gió", "80108 Crane In The Sky"), rowTexts(activity));
        assertEquals("C", activity.getActionBar().getTitle().toString());

        // The strip's view is made again, as a pager detaching and attaching it does: each letter shows once.
        FragmentManager fm = activity.getFragmentManager();
        Fragment top = fm.findFragmentById(R.id.frame_container);
        // commitNow applies each transaction at once, so the view has been removed and rebuilt
        // before the chips are read.
        fm.beginTransaction().detach(top).commitNow();
        fm.beginTransaction().attach(top).commitNow();
        assertEquals(letters, chips(activity));
    }

    @Test
    public void withoutAChoiceTheFirstCategoryOpens() {
        MainActivity activity = startMain();
        // The fragment is built for MACHINE with no category chosen, so it has to pick the first
        // one itself.
        TopFragment machines = TopFragment_.builder().listTop(TopFragment.ListTop.MACHINE).build();
        // commit runs asynchronously, and the looper idling inside waitFor applies it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, machines).commit();
        // A first row starting with 50101 shows that the Arirang list has loaded, as opposed to
        // the Home list, which also has at least ten rows.
        waitFor("the Arirang songs", () -> rowTexts(activity).size() >= 10 && rowTexts(activity).get(0).startsWith("50101"));
        assertEquals(Arrays.asList("Arirang", "Califonia"), chips(activity));
        assertEquals("Arirang", activity.getActionBar().getTitle().toString());
    }

    private static RecyclerView strip(MainActivity activity) {
        for (View view : all(activity.getWindow().getDecorView())) {
            // Unlike songList, this ignores visibility and returns the first strip found in the
            // decor tree.
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CategoryAdapter) {
                return (RecyclerView) view;
            }
        }
        throw new AssertionError("no category strip");
    }

    /** The strip's category names (from its adapter: a horizontal strip lays out only what fits). */
    private static List<String> chips(MainActivity activity) {
        CategoryAdapter adapter = (CategoryAdapter) strip(activity).getAdapter();
        List<String> names = new ArrayList<>();
        // Names are read in adapter order, so any chips added twice would make the list comparison
        // fail.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).name);
        }
        return names;
    }

    private static View chip(MainActivity activity, String name) {
        for (View view : all(strip(activity))) {
            // The match is on exact text, and a chip outside the strip's laid-out range is not
            // found.
            if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no chip " + name);
    }
}
