/*
 * Marker view type for TabPresenter; it adds no methods to MvpView.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import com.fenrotor.masokaraoke.ui.base.MvpView;

interface TabMvpView extends MvpView {
}
