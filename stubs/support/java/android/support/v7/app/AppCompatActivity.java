/*
 * Stand-in for the Android support library's v7 AppCompatActivity (not served here): the v7
 * Toolbar becomes the framework action bar (the theme must have no window action bar).
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper each call; the library returns one kept instance.
        return bar == null ? null : new ActionBar(bar);
    }
}
