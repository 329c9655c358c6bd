/*
 * Screen that shows song search results. The query arrives as a field set from the launching
 * intent before onCreate runs. Each search builds a new ListSongFragment in SEARCH mode, with the
 * query as its slug, puts it into the frame container and sends an analytics event. Later queries
 * from the search bar repeat this through performSearch. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;
import com.google.android.gms.analytics.HitBuilders;
import com.lapism.searchview.SearchView;

import javax.inject.Inject;

public class SearchActivity extends BaseSearchActivity implements SearchMvpView{

    @Inject SearchPresenter searchPresenter;

    /**
     * Set from the "query" intent extra by SearchActivity_ before onCreate; it is null if the
     * extra is absent.
     */
    String query;

    ListSongFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because searchPresenter is null until it has run.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_search);
        searchPresenter.attachView(this);
        // Show query inside search view and perform search for nearest result
        searchView.setQuery(query, false);
        // The first search runs at once with the query from the launching intent.
        showSearchResults(query);
    }

    private void showSearchResults(String query){
        // Show search results by replace ListSongFragment with new Instance
        FragmentManager fragmentManager = getSupportFragmentManager();
        listFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.SEARCH).slug(query).build();
        fragmentManager.beginTransaction().remove(listFragment).commit();
        // The new fragment replaces whatever is in frame_container, so each search shows a fresh
        // result list.
        fragmentManager.beginTransaction().replace(R.id.frame_container, listFragment).commit();
        // Track search event
        tracker.send(new HitBuilders.EventBuilder().setCategory("[Category] Search").setAction("[Search] "+query).build());
    }

    @Override
    protected void performSearch(String query, int position){
        showSearchResults(query);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after the parent's onPostCreate has set the search view's version and margins.
        setupSearch();
        searchView.setArrowOnly(true);
        // Close this activity when click on arrow
        searchView.setOnMenuClickListener(new SearchView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
                // The menu button shows only the arrow here, so tapping it closes this screen.
                finish();
            }
        });
        searchView.setShouldClearOnOpen(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.detachView();
    }
}
