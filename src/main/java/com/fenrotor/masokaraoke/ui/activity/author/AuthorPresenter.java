/*
 * Presenter for AuthorActivity with no behaviour of its own; it only passes the injected
 * DataManager to BasePresenter.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

public class AuthorPresenter extends BasePresenter<AuthorMvpView> {
    @Inject
    AuthorPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
