/*
 * Presenter for DetailActivity with no behaviour of its own; it only hands the injected
 * DataManager to BasePresenter.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

public class DetailPresenter extends BasePresenter<DetailMvpView> {
    @Inject
    DetailPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
