/*
 * Starts MainActivity and prints the toolbar title, drawer items, tab titles and Home rows to
 * standard output. It then draws the decor view into a bitmap and writes that bitmap as a PNG. The
 * fixed qualifiers give a 360×640dp screen at xhdpi, and native graphics mode lets draw() produce
 * real pixels.
 */
package com.fenrotor.masokaraoke;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README; not part of the test run): launches MainActivity against the
 * song server stand-in, prints what the screen shows and writes a PNG of the window.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();

        System.out.println("Toolbar: " + activity.getActionBar().getTitle());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            // The separator goes before every item except the first.
            items.append(i == 0 ? "" : " | ").append(drawer.getItem(i).getTitle());
        }
        System.out.println("Drawer: " + items);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The titles come from the pager adapter, indexed up to the tab count.
            titles.append(i == 0 ? "" : " | ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println("Tabs: " + titles);
        System.out.println("Home list:");
        for (String row : rowTexts(activity)) {
            System.out.println("  " + row);
        }

        View decor = activity.getWindow().getDecorView();
        // At xhdpi the 360×640dp window is 720×1280 px, which sets the bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
