/*
 * Supplies the three song-list pages for the language tab strip. createFragments builds list
 * fragments for the ENGLISH, HPT and HQD lists in that order, and getPageTitle maps positions 0, 1
 * and 2 to matching string resources.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseTabsAdapter;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;

public class LanguageAdapter extends BaseTabsAdapter {
    LanguageAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /**
     * The array order fixes each page's position, so it must stay in step with the cases in
     * getPageTitle. Reordering one without the other mislabels the tabs.
     */
    @Override
    protected BaseFragment[] createFragments(Object... args) {
        BaseFragment englishFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.ENGLISH).build();
        BaseFragment hptFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.HPT).build();
        BaseFragment hqdFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.HQD).build();

        return new BaseFragment[] {
                englishFragment,
                hptFragment,
                hqdFragment
        };
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fragment_english_title);
            case 1:
                return context.getString(R.string.fragment_hpt_title);
            case 2:
                return context.getString(R.string.fragment_hqd_title);
            // Positions other than 0 to 2 get a null title.
            default:
                return null;
        }
    }
}
