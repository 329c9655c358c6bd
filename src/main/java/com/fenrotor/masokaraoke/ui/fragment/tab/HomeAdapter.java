/*
 * Supplies the three song-list pages for the home tab strip. createFragments builds list fragments
 * for the HOME, HOT and FAVORITE lists in that order, and getPageTitle maps positions 0, 1 and 2
 * to matching string resources.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseTabsAdapter;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;

public class HomeAdapter extends BaseTabsAdapter {
    HomeAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * The array order fixes each page's position, so it must stay in step with the cases in
     * getPageTitle. Reordering one without the other mislabels the tabs.
     */
    @Override
    protected BaseFragment[] createFragments(Object... args) {
        BaseFragment homeFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.HOME).build();
        BaseFragment hotFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.HOT).build();
        BaseFragment favouriteFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.FAVORITE).build();

        return new BaseFragment[] {
                homeFragment,
                hotFragment,
                favouriteFragment
        };
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fragment_home_title);
            case 1:
                return context.getString(R.string.fragment_hot_title);
            case 2:
                return context.getString(R.string.fragment_favourite_title);
            // Positions other than 0 to 2 get a null title.
            default:
                return null;
        }
    }
}
