/*
 * Supplies DetailActivity's three tabs from one Song: its detail fragment, songs by the same
 * musician (keyed by musicianSlug) and songs of the same vol (keyed by vol). The two list tabs are
 * built with isInDetailTab set. getPageTitle gives each position its string resource.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseTabsAdapter;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailFragment_;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;

public class DetailAdapter extends BaseTabsAdapter {

    DetailAdapter(Context context, FragmentManager fragmentManager, Object... arguments) {
        super(context, fragmentManager, arguments);
    }

    @Override
    protected BaseFragment[] createFragments(Object... arguments) {
        // arguments[0] must be a Song. Any other type throws ClassCastException, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        Song song = (Song) arguments[0];

        // This order fixes the tab positions used by getPageTitle and by the screen names in
        // DetailActivity's page listener.
        return new BaseFragment[]{
                DetailFragment_.builder().withSong(song).build(),
                ListSongFragment_.builder().listSong(ListSongFragment.ListSong.MUSICIAN).slug(song.musicianSlug).isInDetailTab(true).build(),
                ListSongFragment_.builder().listSong(ListSongFragment.ListSong.VOL).slug(song.vol).isInDetailTab(true).build()};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fragment_detail_title);
            case 1:
                return context.getString(R.string.fragment_musician_title);
            case 2:
                return context.getString(R.string.fragment_same_vol_title);
            // Positions past 2 have no tab, so they get no title.
            default:
                return null;
        }
    }
}
