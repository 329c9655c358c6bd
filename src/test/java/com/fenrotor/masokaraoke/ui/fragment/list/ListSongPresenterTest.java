/*
 * Runs ListSongPresenter with the app's DataManager against AppTest's server, checking which path
 * each ListSong kind requests and what the view is then told. The inner View turns each callback
 * it handles into a line in calls, so each check clears calls, starts a load, waits for a line and
 * compares that line or server.lastPath(). Beyond the paths, it covers an empty page, the last
 * page, and a refresh started while an earlier load is still pending.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import static org.junit.Assert.assertEquals;

import com.fenrotor.masokaraoke.AppTest;
import com.fenrotor.masokaraoke.MainApplication;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment.ListSong;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each ListSong kind asks the endpoint DataManager maps it to, with page and slug. */
public class ListSongPresenterTest extends AppTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void everyKindAsksItsEndpointWithThePageAndTheParameter() {
        ListSongPresenter presenter = new ListSongPresenter(
                MainApplication.getAppComponent(RuntimeEnvironment.getApplication()).getDataManager());
        presenter.attachView(new View());
        // Prefixes end in ? or & so appending page=2 completes the path, e.g.
        // "/api/v1/songs?machine=arirang&" + "page=2".
        String songs = "/api/v1/songs?", arirang = songs + "machine=arirang&", califonia = songs + "machine=califonia&",
                english = songs + "machine=english&", hpt = songs + "machine=china&language=hpt&",
                hqd = songs + "machine=china&language=hqd&", remix = "/api/v1/topics/remix?";
        // Rows are {ListSong name, parameter, expected prefix}; LANGUAGE and MACHINE names reach
        // the same paths as the matching fixed kinds, and topic "Remix" goes to the remix path,
        // not the detail one.
        String[][] cases = {
                {"HOME", null, songs}, {"ARIRANG", null, arirang}, {"CALIFONIA", null, califonia},
                {"REMIX", null, remix}, {"HOT", null, "/api/v1/songs/hot?"}, {"ENGLISH", null, english},
                {"HQD", null, hqd}, {"HPT", null, hpt},
                {"VOL", "56", "/api/v1/songs/vol?vol=56&"}, {"ALPHABET", "B", "/api/v1/songs/alphabet?alpha=B&"},
                {"TOPIC", "love", "/api/v1/topics/detail?slug=love&"}, {"TOPIC", "Remix", remix},
                {"MUSICIAN", "tran-minh", "/api/v1/musicians/detail?slug=tran-minh&"},
                {"SEARCH", "anh", "/api/v1/songs/search?q=anh&"},
                {"LANGUAGE", "Tiếng Anh", english}, {"LANGUAGE", "Hoa Phổ Thông", hpt},
                {"LANGUAGE", "Hoa Quảng Đông", hqd},
                {"MACHINE", "Arirang", arirang}, {"MACHINE", "Califonia", califonia}};
        for (String[] c : cases) {
            String what = c[0] + " " + c[1];
            // Cleared before each load so the wait sees only this load's callback.
            calls.clear();
            presenter.loadSongs(ListSong.valueOf(c[0]), "2", c[1], false);
            waitFor(what, () -> !calls.isEmpty());
            assertEquals(what, c[2] + "page=2", server.lastPath());
            // Only the absence of the error callback is checked here, not the songs.
            assertEquals(what, false, calls.get(0).equals("error"));
        }

        // A page with no songs is the empty view, not an empty list; the last page has no next.
        calls.clear();
        presenter.loadSongs(ListSong.SEARCH, "1", "zzz", false);
        waitFor("the empty search", () -> !calls.isEmpty());
        assertEquals("empty", calls.get(0));
        calls.clear();
        // Page 4 of HOME is expected to be the last, so next is null; refresh is the true passed
        // in.
        presenter.loadSongs(ListSong.HOME, "4", null, true);
        waitFor("the last Home page", () -> !calls.isEmpty());
        assertEquals("10 songs, next null, refresh true", calls.get(0));
    }

    @Test
    public void aRefreshDropsTheLoadStillInFlight() {
        ListSongPresenter presenter = new ListSongPresenter(
                MainApplication.getAppComponent(RuntimeEnvironment.getApplication()).getDataManager());
        presenter.attachView(new View());
        presenter.loadSongs(ListSong.HOT, "1", null, false);
        presenter.loadSongs(ListSong.HOT, "1", null, true);
        waitFor("the refresh's answer", () -> !calls.isEmpty());
        // A further second lets a late answer from the dropped first load reach calls before the
        // final check.
        long until = System.currentTimeMillis() + 1000;
        waitFor("the dropped load's time", () -> System.currentTimeMillis() > until);
        // One entry only, the refresh's, with next page 2 after page 1.
        assertEquals("[10 songs, next 2, refresh true]", calls.toString());
    }

    private class View implements ListSongMvpView {
        @Override
        public void showSongs(List<Song> songs, String page, boolean isRefresh) {
            calls.add(songs.size() + " songs, next " + page + ", refresh " + isRefresh);
        }

        @Override
        public void showEmptyView() {
            calls.add("empty");
        }

        @Override
        public void showLoadVideoError() {
            calls.add("error");
        }

        @Override
        public void onAddFavoriteSuccess() {
        }

        @Override
        public void onAddFavoriteFail() {
        }

        @Override
        public void onRemoveFavoriteSuccess() {
        }

        @Override
        public void showRemoveFavoriteError() {
        }
    }
}
