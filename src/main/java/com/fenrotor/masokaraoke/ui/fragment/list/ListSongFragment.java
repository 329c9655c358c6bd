/*
 * Shows a paged list of karaoke songs for one category, chosen by listSong, with slug as that
 * category's key where one is needed. onCreate wires the adapter callbacks, seeds the adapter with
 * locally saved favourites and records a screen view. onViewCreated sets up the list, a
 * pull-to-refresh used only as a retry, and a scroll stream that asks the presenter for the next
 * page. The presenter answers through showSongs, showEmptyView or showLoadVideoError, and each of
 * these clears loadingMore, so only one request is out at a time. listSong must be set before
 * onCreate, because the switch there throws on null.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.model.Song_Table;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorActivity_;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity_;
import com.fenrotor.masokaraoke.ui.adapter.SongAdapter;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseViewHolder;
import com.fenrotor.masokaraoke.util.MessageUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ListSongFragment extends BaseFragment implements
        SongAdapter.OnAuthorClick,
        SongAdapter.OnFavoriteClick,
        BaseViewHolder.OnItemRecyclerClick, ListSongMvpView {

    // list song chứa video của những category sau
    public enum ListSong {
        HOME, //trang chủ
        CALIFONIA,
        ARIRANG,
        REMIX, // nhạc remix
        HOT,
        ENGLISH,
        HQD,
        HPT,
        VOL,
        ALPHABET,
        TOPIC, // chủ đề
        MUSICIAN, // nghệ sĩ
        SEARCH, // search với từ khóa key
        FAVORITE, // favoire
        LANGUAGE, // ngôn ngữ
        /**
         * LANGUAGE and MACHINE pick their feed in the presenter from the slug text, while FAVORITE
         * is read only from the local database.
         */
        MACHINE
    }
    /**
     * Built in onCreate from the injected dataManager and detached in onDestroy; every load and
     * favourite change goes through it.
     */
    ListSongPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled from the fragment arguments by the subclass before this class's onCreate runs.
     */
    ListSong listSong;

    /**
     * Category key passed to the presenter; VOL, ALPHABET, TOPIC, MUSICIAN, SEARCH, LANGUAGE and
     * MACHINE need it to be non-null.
     */
    String slug;

    boolean isInDetailTab;

    SongAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Token of the next page to request, starting at "1". showSongs replaces it with the token the
     * presenter returns, and a null token makes loadSongs return at once, which ends paging.
     */
    String page;
    /**
     * Set when a load-more, a refresh or a pull's request starts and cleared by every presenter
     * callback, so the scroll stream fires no request until a result or error arrives.
     */
    boolean loadingMore; // tránh load song đồng thời dẫn đến trùng dữ liệu

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        presenter = new ListSongPresenter(dataManager);
        presenter.attachView(this);
        adapter = new SongAdapter(getContext());
        adapter.setOnItemRecyclerClick(this);
        adapter.setOnFavoriteClick(this);
        adapter.setOnAuthorClick(this);
        // Only the number column is selected, so these Song objects carry just their number.
        List<Song> songsCache = SQLite.select(Song_Table.number).from(Song.class).where(Song_Table.isFavorite.eq(true)).queryList();
        adapter.setFavoriteSongs(songsCache);

        page = "1";
        // FAVORITE, LANGUAGE and MACHINE have no case here, so the hit below is sent with whatever
        // screen name the tracker already holds.
        switch (listSong) {
            case HOME:
                tracker.setScreenName("[Screen] Home");
                break;
            case ARIRANG:
                tracker.setScreenName("[Screen] Arirang");
                break;
            case CALIFONIA:
                tracker.setScreenName("[Screen] Califonia");
                break;
            case REMIX:
                tracker.setScreenName("[Screen] Remix");
                break;
            case HOT:
                tracker.setScreenName("[Screen] Hot");
                break;
            case ENGLISH:
                tracker.setScreenName("[Screen] English");
                break;
            case HPT:
                tracker.setScreenName("[Screen] Hoa Pho Thong");
                break;
            case HQD:
                tracker.setScreenName("[Screen] Hoa Quang Dong");
                break;
            case VOL:
                tracker.setScreenName("[Screen] Vol");
                break;
            case ALPHABET:
                tracker.setScreenName("[Screen] Alphabet");
                break;
            case TOPIC:
                tracker.setScreenName("[Screen] Topic");
                break;
            case MUSICIAN:
                tracker.setScreenName("[Screen] Musician");
                break;
            case SEARCH:
                tracker.setScreenName("[Screen] Search");
                break;
        }

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_song, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull gesture stays off until an empty or failed load turns it on as a retry; the
        // spinner shows during the first load.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9800"), Color.parseColor("#009925"), Color.parseColor("#3369E8"));
        // A retry uses the current page value, not a reset to "1"; a retry of page "1" is a refresh,
        // since that page is the top of the list and replaces what is shown.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadingMore = true;
            presenter.loadSongs(listSong, page, slug, "1".equals(page));
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Load more recyclerView
        RxRecyclerView.scrollEvents(recyclerView)
                .compose(this.<RecyclerViewScrollEvent>bindToLifecycle())
                .map(event -> (layoutManager.getItemCount() - 10) <= layoutManager.findLastVisibleItemPosition())
                .filter(value -> value && !loadingMore)
                .subscribe(value -> {
                    // The stream fires on each scroll while the last visible row is within 10 of
                    // the end. For example, with 30 items it fires once position 20 is visible.
                    // Events are dropped while loadingMore is set, and bindToLifecycle ends the
                    // stream with the fragment. If the list is still empty, the spinner is shown
                    // again.
                    if (adapter.getItemCount() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    presenter.loadSongs(listSong, page, slug, false);
                    loadingMore = true;
                });

        // First request for the category, made after the list, adapter and refresh layout are
        // ready for the callbacks.
        presenter.loadSongs(listSong, page, slug, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null when the hint arrives before onCreate. On each return to visibility,
        // favourites are reread and the list reloads from page "1" as a refresh, which drops the
        // presenter's loads still in flight.
        if(isVisibleToUser && adapter != null) {
            List<Song> songsCache = SQLite.select(Song_Table.number).from(Song.class).where(Song_Table.isFavorite.eq(true)).queryList();
            adapter.setFavoriteSongs(songsCache);
            page = "1";
            loadingMore = true;
            presenter.loadSongs(listSong, page, slug, true); // true -> refresh
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After detaching, late replies find no view, because the presenter checks getView()
        // before calling back.
        presenter.detachView();
    }

    /**
     * Opens the detail screen for the tapped song through the host, which must be an AdsActivity
     * or the cast throws. CLEAR_TOP brings an existing detail screen in the task to the front and
     * closes those above it.
     */
    @Override
    public void onItemClick(View view, int position) {
        ((AdsActivity) getActivity()).startActivitySafely(DetailActivity_.createIntentBuilder(this).withSong(adapter.getItem(position)).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).get());
    }

    // RETURN IN LOADING SONGS
    @Override
    public void showSongs(List<Song> songs, String page, boolean isRefresh) {
        // Clears the guard and stores the next page token. The favourites load passes null here,
        // so scrolling asks for nothing more.
        loadingMore = false;
        this.page = page;
        adapter.setSongs(songs, isRefresh);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
        // Ad data from the host is applied after the songs, and only when the host has some.
        AdDto adDto = ((AdsActivity) getActivity()).getAdDto();
        if(adDto != null) {
            adapter.setAdDto(adDto);
        }
    }

    @Override
    public void showEmptyView() {
        loadingMore = false;
        // The pull gesture is enabled so the user can retry. page is left unchanged, so the retry
        // asks for the same page.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadVideoError() {
        loadingMore = false;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        MessageUtil.showToast(getActivity(), getString(R.string.toast_load_video_fail));
    }

    @Override
    public void onFavoriteChanged(View view, boolean isFavorite, int position) {
        // The event action carries the song name. The database write runs synchronously in the
        // presenter on this thread.
        Song song = adapter.getItem(position);
        HitBuilders.EventBuilder e = new HitBuilders.EventBuilder().setCategory("[Category] Like");
        if (isFavorite) {
            presenter.addFavorite(song);
            e.setAction("[Like] " + song.name);
        } else {
            presenter.removeFavorite(song);
            e.setAction("[Dislike] " + song.name);
        }
        tracker.send(e.build());
    }

    /**
     * Opens the author screen for the song at this row; the same AdsActivity cast applies.
     */
    @Override
    public void onAuthorClick(View view, int position) {
        ((AdsActivity) getActivity()).startActivitySafely(AuthorActivity_.createIntentBuilder(this).withSong(adapter.getItem(position)).get());
    }

    /**
     * A successful add or remove, and a failed add, change nothing on screen; only a failed
     * removal shows a toast.
     */
    @Override
    public void onAddFavoriteSuccess() {

    }

    @Override
    public void onAddFavoriteFail() {

    }

    @Override
    public void onRemoveFavoriteSuccess() {

    }

    @Override
    public void showRemoveFavoriteError() {
        MessageUtil.showToast(getActivity(), getString(R.string.toast_remove_favorite_fail));
    }
}
