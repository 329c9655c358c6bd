/*
 * Shows the songs of one musician, taken from a given song, with the musician's name as the
 * toolbar title and a back arrow. onCreate injects dependencies, inflates the layout and attaches
 * the presenter. It then puts a song list fragment, filtered by the song's musician slug, into the
 * frame container.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;

import javax.inject.Inject;

public class AuthorActivity extends AdsActivity implements AuthorMvpView {

    @Inject
    AuthorPresenter presenter;

    Song song;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.attachView below, since presenter stays null until
        // the activity component fills it.
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_author);
        presenter.attachView(this);

        // song must already be set here. AuthorActivity_ loads it from the "song" intent extra
        // before it calls this method.
        toolbar.setTitle(song.author);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Builds the MUSICIAN list keyed by song.musicianSlug, the same list that DetailActivity
        // shows in its second tab.
        ListSongFragment listSongFragment = ListSongFragment_.builder()
                .listSong(ListSongFragment.ListSong.MUSICIAN)
                .slug(song.musicianSlug)
                .isInDetailTab(true)
                .build();

        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, listSongFragment)
                .commit();
    }

}
