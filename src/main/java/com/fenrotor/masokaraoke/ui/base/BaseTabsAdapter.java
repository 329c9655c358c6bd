/*
 * Pager adapter whose pages are made once, in the constructor, by the subclass's createFragments.
 * getItem and getCount only read that array.
 */
package com.fenrotor.masokaraoke.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over the fragments that a subclass creates from the constructor's arguments.
 */
public abstract class BaseTabsAdapter extends FragmentPagerAdapter {

    protected final Context context;

    private final BaseFragment[] fragments;

    public BaseTabsAdapter(Context context, FragmentManager fragmentManager, Object... arguments) {
        super(fragmentManager);
        this.context = context;
        // This runs inside the base constructor, before the subclass's own fields are initialised,
        // so createFragments must rely only on its arguments and context.
        fragments = createFragments(arguments);
    }

    protected abstract BaseFragment[] createFragments(Object... arguments);

    @Override
    public Fragment getItem(int position) {
        // A position outside the array throws; the page count is the array length.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
