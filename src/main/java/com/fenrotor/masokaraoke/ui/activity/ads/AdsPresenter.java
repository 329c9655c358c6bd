/*
 * Fetches the initial app data through DataManager and passes its ad section to the attached view.
 * loadAds checks the view first, then subscribes on the IO scheduler and delivers results on the
 * main thread. The subscription is added to the presenter's subscriptions container.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.data.remote.dto.InitDto;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdsPresenter extends BasePresenter<AdsMvpView> {

    @Inject
    AdsPresenter(DataManager dataManager) {
        super(dataManager);
    }


    void loadAds() {
        checkViewAttached();

        // subscribeOn applies to the source wherever it sits in the chain, so the fetch runs on IO
        // while onNext runs on the main thread.
        subscriptions.add(dataManager.getInitData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<InitDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(InitDto initDto) {
                        handleInit(initDto);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only printed and showAd is never called, so the activity
                        // keeps a null adDto and retries on its next resume.
                        t.printStackTrace();
                    }

                    public void handleInit(InitDto initDto) {
                        AdDto ad = initDto.admob;
                        // The ad settings are saved and the menu volumes set before the view is
                        // updated; a null admob section is passed through unchanged.
                        dataManager.saveAd(ad);

                        dataManager.setVols(initDto.menuVols);
                        getView().showAd(ad);
                    }

                })
        );
    }

}
