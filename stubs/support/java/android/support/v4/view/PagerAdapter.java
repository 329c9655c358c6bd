/*
 * Stand-in for the Android support library's v4 PagerAdapter (not served here): the pages a
 * ViewPager asks for.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library, notifyDataSetChanged repopulates the one bound pager directly, without
 * observers or getItemPosition.
 */
public abstract class PagerAdapter {

    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.populate();
        }
    }
}
