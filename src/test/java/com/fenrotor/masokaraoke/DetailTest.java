/*
 * Drives the song detail screen end to end against the server held in the base class's server
 * field. Each test starts MainActivity, taps a row and reads the DetailActivity_ that the tap
 * starts. The lyric arrives asynchronously, so checks on it first wait for the ll_info block to
 * become visible. The stored helper reads the Song table directly, which lets the tests check what
 * the detail saved as well as what it shows. The second test stops the server before the detail is
 * built, so the first fetch fails and only the retry reaches the server.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.model.Song_Table;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity_;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import songserver.SongServer;

/** A row opens the song's detail, which fetches and shows the lyric and saves the song. */
public class DetailTest extends AppTest {

    @Test
    public void aRowTapOpensTheDetailWithTheLyric() {
        MainActivity main = startMain();
        row(main, 0).performClick();
        DetailActivity_ detail = next(main, DetailActivity_.class);

        // The title is the upper-cased song name, a dash and the number, and the up arrow must be
        // set in the display-option bits.
        assertEquals("ANH SAO XA - 50101", detail.getActionBar().getTitle().toString());
        assertTrue((detail.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ViewGroup tabs = detail.findViewById(R.id.tab_layout);
        // The three tab labels are joined with "|" so that one assertion reports every label when
        // any of them differs.
        assertEquals("Detail|Same musician|Same vol", text(tabs, 0) + "|" + text(tabs, 1) + "|" + text(tabs, 2));
        assertEquals("ANH SAO XA 50101 Trần Minh 55", text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_number)
                + " " + text(detail, R.id.tv_author) + " " + text(detail, R.id.tv_vol));

        // ll_info stays hidden until the fetched lyric arrives, so its visibility is the signal to
        // wait on.
        waitFor("the lyric", () -> detail.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        assertEquals("Nắng vàng rơi trên phố nhỏ\nĐêm nay trăng sáng bên thềm", text(detail, R.id.tv_info));
        // The saved row keeps the raw <br> markup, while the view shows a newline in its place.
        assertEquals("Nắng vàng rơi trên phố nhỏ<br>Đêm nay trăng sáng bên thềm", stored("50101").lyric);

        detail.findViewById(R.id.btn_view_video).performClick();
        // getNextStartedActivity takes the intent that the video button started; the query holds
        // the song name with its spaces percent-encoded.
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.hatkara.net/search?utf8=%E2%9C%93&q=Anh%20Sao%20Xa", video.getDataString());

        tabs.getChildAt(1).performClick();
        // Rows 0 and 9 checked below are the first and tenth of the musician's list, so the wait
        // needs at least ten rows.
        waitFor("the musician's songs", () -> rowTexts(detail).size() >= 10);
        List<String> musician = rowTexts(detail);
        assertEquals("50101 Anh Sao Xa", musician.get(0));
        assertEquals("70110 Mùa Thu Lá Bay", musician.get(9));
        tabs.getChildAt(2).performClick();
        // The vol tab reuses the same list, so the wait also requires rows that differ from the
        // musician's; otherwise the old rows would pass a size check on their own.
        waitFor("the vol's songs", () -> rowTexts(detail).size() == 10 && !rowTexts(detail).equals(musician));
        assertEquals("80105 Along The Harbour", rowTexts(detail).get(9));
    }

    @Test
    public void aFailedFetchRetriesAfterItsDelay() {
        MainActivity main = startMain();
        row(main, 1).performClick();
        // Only the intent is taken from the tap; the detail is built by hand below, after the
        // server stops, so its first fetch fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The port is kept so the restarted server listens where the app already points.
        int port = server.port();
        server.stop();
        DetailActivity_ detail = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A failed fetch schedules a retry on the main looper; the wait ends once the next task
        // lies in the future, so the delay is pending and has not yet run.
        waitFor("the retry to be due", () -> looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_info).getVisibility());

        server = SongServer.start(port);
        // Advancing the looper by 500 ms runs the pending retry against the new server.
        looper.idleFor(Duration.ofMillis(500));
        waitFor("the lyric", () -> detail.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        assertEquals("/api/v1/songs/detail?slug=ben-song-chieu", server.lastPath());
        // The restarted server is a new instance, so one request at the slug path shows the retry
        // was the only fetch it received.
        assertEquals(1, server.requestCount());
        assertTrue(text(detail, R.id.tv_info).startsWith("Em cười trong chiều mưa bay\n"));
    }

    @Test
    public void theMergedCopyKeepsTheFavouriteFlag() {
        MainActivity main = startMain();
        row(main, 1).findViewById(R.id.iv_favorite).performClick();
        // The Hot list holds its own copy of the starred song (50102, 7th by visits).
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        waitFor("the Hot list", () -> rowTexts(main).size() >= 10);
        row(main, 6).performClick();
        DetailActivity_ detail = next(main, DetailActivity_.class);
        assertEquals("BẾN SÔNG CHIỀU - 50102", detail.getActionBar().getTitle().toString());
        waitFor("the lyric", () -> detail.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        // The detail saves the fetched song over the stored row, so the favourite flag set from
        // Home must survive that merge while the lyric is added.
        Song stored = stored("50102");
        assertTrue(stored.isFavorite);
        assertTrue(stored.lyric.startsWith("Em cười trong chiều mưa bay"));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen or this throws NullPointerException.
     */
    private static View row(Activity activity, int position) {
        return songList(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a tab's label by child index; the cast requires that child to be a TextView.
     */
    private static String text(ViewGroup group, int child) {
        return ((TextView) group.getChildAt(child)).getText().toString();
    }

    /**
     * Returns the first row with that number and throws IndexOutOfBoundsException when none is
     * stored.
     */
    private static Song stored(String number) {
        return SQLite.select().from(Song.class).where(Song_Table.number.eq(number)).queryList().get(0);
    }
}
