/*
 * Presenter for the search screen; it passes the injected DataManager to BasePresenter and adds no
 * behavior of its own.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchMvpView> {
    @Inject
    SearchPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
