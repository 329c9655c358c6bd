/*
 * Stand-in for the Android support library's v4 MenuItemCompat (not served here): hands on to
 * the framework MenuItem.
 */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class MenuItemCompat {

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
