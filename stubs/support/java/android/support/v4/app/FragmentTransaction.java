/*
 * Stand-in for the Android support library's v4 FragmentTransaction (not served here): wraps a
 * framework android.app.FragmentTransaction over the support Fragments' Hosts; commit() is
 * asynchronous like the framework's.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        t.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        t.replace(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment.host);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }
}
