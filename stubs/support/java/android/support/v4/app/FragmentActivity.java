/*
 * Stand-in for the Android support library's v4 FragmentActivity (not served here): a framework
 * Activity whose support FragmentManager wraps the framework one.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored framework Host would come back without its support Fragment: drop the saved
        // fragments, as the screens build theirs again in onCreate.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }
}
