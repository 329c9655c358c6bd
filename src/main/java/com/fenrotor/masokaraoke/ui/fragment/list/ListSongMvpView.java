package com.fenrotor.masokaraoke.ui.fragment.list;

import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks ListSongPresenter makes on the song list.
 */
interface ListSongMvpView extends MvpView {

    /**
     * page is the next page to ask for, or null when there is none.
     */
    void showSongs(List<Song> songs, String page, boolean isRefresh);

    void showEmptyView();

    void showLoadVideoError();

    /**
     * Adding and removing a favourite each report through their own pair of success and failure
     * callbacks.
     */
    void onAddFavoriteSuccess();

    void onAddFavoriteFail();

    void onRemoveFavoriteSuccess();

    void showRemoveFavoriteError();
}
