/*
 * Marker view type for DetailPresenter; it adds nothing to MvpView.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import com.fenrotor.masokaraoke.ui.base.MvpView;

interface DetailMvpView extends MvpView {

}
