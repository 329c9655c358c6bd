/*
 * Declares the two callbacks the main presenter uses to drive MainActivity: a list-choice popup
 * and the rate dialog.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import com.fenrotor.masokaraoke.ui.base.MvpView;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;

interface MainMvpView extends MvpView {
    void showListPopup(TopFragment.ListTop listTop, String[] titles, String[] values, int menuId);

    void showRateDialog();
}
