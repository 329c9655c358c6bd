/*
 * Presenter for TabFragment that adds nothing to BasePresenter beyond an injectable constructor
 * passing on the data manager.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.base.BasePresenter;

import javax.inject.Inject;

public class TabPresenter extends BasePresenter<TabMvpView> {

    @Inject
    TabPresenter(DataManager dataManager) {
        super(dataManager);
    }
}
