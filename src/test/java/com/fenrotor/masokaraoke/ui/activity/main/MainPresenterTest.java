/*
 * Checks two behaviours of MainPresenter: the popup lists it builds for each ListTop kind, and the
 * open counter that decides when it asks the view for the rate dialog. Each test drives the
 * presenter, then reads what the recording view collected in popups and rateDialogs; the counter
 * test also reads back the values stored through DataManager. The view is attached in setUp,
 * before each test method runs, so the presenter calls in the tests reach it.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenrotor.masokaraoke.MainApplication;
import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment.ListTop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The presenter's rules, with the real DataManager and a view that records its calls. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * Shared with the presenter: tests write inputs through it and read back the counter values
     * the presenter stores.
     */
    private DataManager data;
    private MainPresenter presenter;
    /**
     * One entry per showListPopup call, as {kind, titles, values, menuId}, in call order;
     * assertPopup takes them from the front.
     */
    private final List<Object[]> popups = new ArrayList<>();
    private int rateDialogs;

    @Before
    public void setUp() {
        data = MainApplication.getAppComponent(RuntimeEnvironment.getApplication()).getDataManager();
        presenter = new MainPresenter(data);
        presenter.attachView(new MainMvpView() {
            @Override
            public void showListPopup(ListTop listTop, String[] titles, String[] values, int menuId) {
                popups.add(new Object[]{listTop, titles, values, menuId});
            }

            @Override
            public void showRateDialog() {
                rateDialogs++;
            }
        });
    }

    @Test
    public void listOptionsForEachKind() {
        // The expected order is these strings sorted descending as text, so "9" comes before "57"
        // and "10" comes last.
        data.setVols(new String[]{"55", "56", "9", "10", "57"});
        data.setTopicNames(new String[]{"Tình yêu", "Quê hương", "Remix"});
        data.setTopicSlugs(new String[]{"love", "homeland", "Remix"});
        int drawerVol = R.id.drawer_menu_vol;

        presenter.showListOptions(ListTop.VOL, drawerVol);
        assertPopup(ListTop.VOL, new String[]{"Vol 9", "Vol 57", "Vol 56", "Vol 55", "Vol 10"},
                new String[]{"9", "57", "56", "55", "10"}, drawerVol);
        presenter.showListOptions(ListTop.TOPIC, R.id.drawer_menu_topic);
        assertPopup(ListTop.TOPIC, new String[]{"Tình yêu", "Quê hương", "Remix"},
                new String[]{"love", "homeland", "Remix"}, R.id.drawer_menu_topic);
        // split("") gives the 26 single letters; since Java 8 it adds no empty leading element.
        String[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
        presenter.showListOptions(ListTop.ALPHABET, R.id.drawer_menu_alphabet);
        assertPopup(ListTop.ALPHABET, letters, letters, R.id.drawer_menu_alphabet);
        // Nothing sets the language or machine lists here; each option's title also serves as its
        // value.
        String[] languages = {"Tiếng Anh", "Hoa Phổ Thông", "Hoa Quảng Đông"};
        presenter.showListOptions(ListTop.LANGUAGE, R.id.drawer_menu_language);
        assertPopup(ListTop.LANGUAGE, languages, languages, R.id.drawer_menu_language);
        String[] machines = {"Arirang", "Califonia"};
        presenter.showListOptions(ListTop.MACHINE, R.id.drawer_menu_machine);
        assertPopup(ListTop.MACHINE, machines, machines, R.id.drawer_menu_machine);
        // The toolbar overflow anchors the same lists on its own item.
        presenter.showListTopMenu(ListTop.MACHINE);
        assertPopup(ListTop.MACHINE, machines, machines, R.id.menu_more);
    }

    @Test
    public void rateRuleCountsPromptsAtTheLimitAndStopsAfterRate() {
        // No limit stored: 25. Below it an open only counts.
        data.setTimesOpen(24);
        // Trace: 24 is below the limit 25, so this call only raises the count to 25 without a
        // dialog.
        presenter.checkRateCounter();
        assertEquals(0, rateDialogs);
        assertEquals(25, data.getTimesOpen());
        assertEquals(25, data.getLimitOpen(25L));
        // At the limit: prompt, the count restarts at 1, the limit grows by 5.
        presenter.checkRateCounter();
        assertEquals(1, rateDialogs);
        assertEquals(1, data.getTimesOpen());
        assertEquals(30, data.getLimitOpen(25L));
        // Setting the count straight to the new limit 30 shows that the prompt follows the stored
        // count, not the number of calls.
        data.setTimesOpen(30);
        presenter.checkRateCounter();
        assertEquals(2, rateDialogs);
        assertEquals(35, data.getLimitOpen(25L));
        // "Rate" moves the limit out of reach: the next limit only counts.
        presenter.setCounter(100000L);
        data.setTimesOpen(35);
        presenter.checkRateCounter();
        assertEquals(2, rateDialogs);
        assertEquals(36, data.getTimesOpen());
        assertEquals(100000, data.getLimitOpen(25L));
    }

    /**
     * Takes the oldest recorded popup, so checks must follow call order; with none recorded,
     * remove(0) throws IndexOutOfBoundsException.
     */
    private void assertPopup(ListTop kind, String[] titles, String[] values, int menuId) {
        Object[] popup = popups.remove(0);
        assertEquals(kind, popup[0]);
        assertArrayEquals(titles, (String[]) popup[1]);
        assertArrayEquals(values, (String[]) popup[2]);
        assertEquals(menuId, popup[3]);
    }
}
