/*
 * Stand-in for the Android support library's v4 FragmentPagerAdapter (not served here): adds each
 * page's Fragment to the manager with the pager as its container, and gives the shown page's
 * Fragment the user-visible hint.
 */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fm;
    private FragmentTransaction transaction;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        // Each page gets a new fragment from getItem, unlike the library, which reattaches one it
        // finds by tag and detaches instead of removing.
        Fragment fragment = getItem(position);
        if (fragment != primary) {
            fragment.setUserVisibleHint(false);
        }
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == primary) {
            primary = null;
        }
        transaction().remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            primary = (Fragment) object;
            if (primary != null) {
                primary.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Not commitNow: pagers are often filled while the manager runs a transaction.
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        return transaction;
    }
}
