/*
 * Stand-in for the Android support library's v4 FragmentManager (not served here): wraps a
 * framework android.app.FragmentManager, which holds the support Fragments' Hosts.
 */
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public int getBackStackEntryCount() {
        return fm.getBackStackEntryCount();
    }

    public boolean popBackStackImmediate() {
        return fm.popBackStackImmediate();
    }

    public boolean executePendingTransactions() {
        return fm.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        android.app.Fragment f = fm.findFragmentById(id);
        return f instanceof Fragment.Host ? ((Fragment.Host) f).f : null;
    }
}
