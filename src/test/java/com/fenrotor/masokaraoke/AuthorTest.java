/*
 * Taps the author of the second row of the Home list, starts the activity that tap asked for, and
 * checks its title and the musician's songs in the order the server returns them.
 */
package com.fenrotor.masokaraoke;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.fenrotor.masokaraoke.ui.activity.author.AuthorActivity_;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import org.junit.Test;

public class AuthorTest extends AppTest {

    @Test
    public void tappingARowsAuthorListsThatMusiciansSongs() {
        MainActivity main = startMain();
        // Position 1 must already be laid out, because findViewHolderForAdapterPosition returns
        // null for rows that are not on screen.
        songList(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_author).performClick();

        AuthorActivity_ author = next(main, AuthorActivity_.class);
        assertEquals("Lê Hoa", author.getActionBar().getTitle().toString());
        // This waits only for the first rows to appear; the full list is then compared in one
        // assertion.
        waitFor("the musician's songs", () -> !rowTexts(author).isEmpty());
        assertEquals(asList("50102 Bến Sông Chiều", "50106 Bao Giờ Gặp Lại", "50109 Cánh Đồng Gió",
                "50112 Hoa Nở Bên Sông", "70103 Lối Nhỏ Về Nhà", "70106 Dòng Sông Quê",
                "70108 Anh Nhớ Mùa Hoa", "70111 Anh Và Cơn Mưa"), rowTexts(author));
    }
}
