/*
 * Loads one song by slug and reports the result to the attached view. Data comes from DataManager
 * on the io scheduler and is delivered on the main thread, so view calls happen on the UI thread.
 * A null song is treated as a failure, the same as an error. Each subscription goes into the
 * subscriptions held by the base presenter.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailPresenter extends BasePresenter<DetailMvpView> {
    @Inject
    DetailPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void fetchSong(String slug) {
        // Returns if no view is attached, so a fetch is only started while the fragment is
        // attached.
        if (!isViewAttached()) return;

        subscriptions.add(dataManager.getSong(slug)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Song>() {
                    @Override
                    public void onNext(Song song) {
                        handleSong(song);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed and the view is then told to show the
                        // failure; in the fragment, that starts another retry.
                        e.printStackTrace();
                        getView().showLoadError();
                    }

                    public void handleSong(Song song) {
                        // A null item from the stream counts as a failure rather than an empty
                        // song.
                        if (null != song) {
                            getView().showSong(song);
                        } else {
                            getView().showLoadError();
                        }
                    }

                })
        );
    }
}
