/*
 * Loads one page of songs for a category and reports it to the attached view, and saves favourite
 * flags. Favourites come synchronously from the local database, newest first and without paging.
 * Every other category maps, by enum and for some by slug, to a remote feed that is fetched on an
 * io thread and delivered on the main thread. Running loads are kept in the inherited
 * subscriptions, so a refresh can cancel them; each method starts with checkViewAttached.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.model.Song_Table;
import com.fenrotor.masokaraoke.data.remote.dto.VideoDto;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ListSongPresenter extends BasePresenter<ListSongMvpView> {

    @Inject
    ListSongPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * A null page means there is no next page, so the call does nothing.
     */
    void loadSongs(final ListSongFragment.ListSong listSong, String page, String slug, boolean isRefresh) {
        checkViewAttached();
        if (page == null) return;

        if (listSong == ListSongFragment.ListSong.FAVORITE) {
            // The second orderBy argument false means descending, so the most recently liked song
            // comes first.
            List<Song> songsCache = SQLite.select().from(Song.class).where(Song_Table.isFavorite.eq(true)).orderBy(Song_Table.timestamp, false).queryList();
            if (songsCache.isEmpty()) {
                getView().showEmptyView();
            } else {
                // Passing null as the next page stops scroll loads, because the view stores that
                // token and the next call returns at the null check.
                getView().showSongs(songsCache, null, true);
            }
            return; // favorite chỉ load từ local (ko bao gồm paging)
        }
        // Stays null when no case matches, as with a LANGUAGE or MACHINE slug outside the listed
        // names; then no request is made and the view gets no callback.
        Observable<VideoDto> videoDtoObservable = null;
        switch (listSong) {
            case HOME:
                videoDtoObservable = dataManager.getSongs(page);
                break;
            case ARIRANG:
                videoDtoObservable = dataManager.getArirangSongs(page);
                break;
            case CALIFONIA:
                videoDtoObservable = dataManager.getCaliforniaSongs(page);
                break;
            case REMIX:
                videoDtoObservable = dataManager.getRemixTopicSongs(page);
                break;
            case HOT:
                videoDtoObservable = dataManager.getHotSongs(page);
                break;
            case ENGLISH:
                videoDtoObservable = dataManager.getEnglishSongs(page);
                break;
            case HQD:
                videoDtoObservable = dataManager.getChinaHqdSongs(page);
                break;
            case HPT:
                videoDtoObservable = dataManager.getChinaHptSongs(page);
                break;
            case VOL:
                videoDtoObservable = dataManager.getSongsByVolume(slug, page);
                break;
            case ALPHABET:
                videoDtoObservable = dataManager.getSongsByAlphabet(slug, page);
                break;
            case TOPIC:// api hơi khác 1 chút
                // For TOPIC and VOL, ALPHABET, MUSICIAN, SEARCH, LANGUAGE and MACHINE, a null
                // slug throws here or in the switch on strings.
                if (slug.equals("Remix")) {
                    // Only a TOPIC slug equal to "Remix", case included, shares the REMIX feed;
                    // any other slug goes to the topic detail feed.
                    videoDtoObservable = dataManager.getRemixTopicSongs(page);
                } else {
                    videoDtoObservable = dataManager.getTopicDetail(slug, page);
                }
                break;
            case MUSICIAN: // api hơi khác một chút
                videoDtoObservable = dataManager.getMusicianDetail(slug, page);
                break;
            case SEARCH: // api hơi khác một chút
                videoDtoObservable = dataManager.searchSongs(slug,page);
                break;
            case LANGUAGE:
                // A switch on strings matches exact text, so any other slug, even one differing
                // only in accents, leaves the observable null.
                switch (slug) {
                    case "Tiếng Anh":
                        videoDtoObservable = dataManager.getEnglishSongs(page);
                        break;
                    case "Hoa Phổ Thông":
                        videoDtoObservable = dataManager.getChinaHptSongs(page);
                        break;
                    case "Hoa Quảng Đông":
                        videoDtoObservable = dataManager.getChinaHqdSongs(page);
                        break;
                }
                break;
            case MACHINE:
                switch (slug) {
                    case "Arirang":
                        videoDtoObservable = dataManager.getArirangSongs(page);
                        break;
                    case "Califonia":
                        videoDtoObservable = dataManager.getCaliforniaSongs(page);
                        break;
                }
                break;
        }
        if (videoDtoObservable != null) {
            if (isRefresh) subscriptions.clear(); // a refresh drops the loads still in flight
            // subscribeOn puts the request on the io scheduler and observeOn delivers results on
            // the main thread, where the view can be changed; the order of these two calls does
            // not alter that.
            subscriptions.add(videoDtoObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<VideoDto>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // One log message covers every category; the view may be detached by
                            // now, so it is checked before the error callback.
                            Timber.e(e, "searchVideo fail");
                            e.printStackTrace();
                            if(getView() != null) {
                                getView().showLoadVideoError();
                            }
                        }

                        @Override
                        public void onNext(VideoDto videoDto) {
                            onVideo(videoDto);
                        }

                        void onVideo(VideoDto videoDto) {
                            // Each reply is judged on its own: an empty page shows the empty view
                            // even when earlier pages are on screen, and the page token is left
                            // unchanged.
                            if (getView() != null) {
                                List<Song> songs = videoDto.songs;
                                if (songs.isEmpty()) {
                                    getView().showEmptyView();
                                } else {
                                    // Passes through the next page token from the reply and this
                                    // call's own isRefresh value.
                                    getView().showSongs(songs, videoDto.nextPage, isRefresh);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * The timestamp is set so the favourites query lists this song first, then save on the model
     * decides which view callback runs.
     */
    void addFavorite(Song song) {
        checkViewAttached();
        // chỉ cập nhật các trường isFavorite và timestamp
        song.timestamp = System.currentTimeMillis();
        song.isFavorite = true;
        if(song.save()) {
            getView().onAddFavoriteSuccess();
        } else {
            getView().onAddFavoriteFail();
        }
    }

    /**
     * The timestamp is left as it was; a failed save makes the fragment show a toast.
     */
    void removeFavorite(Song song) {
        checkViewAttached();
        song.isFavorite = false;
        if(song.save()) {
            getView().onRemoveFavoriteSuccess();
        } else {
            getView().showRemoveFavoriteError();
        }
    }
}
