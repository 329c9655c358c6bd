/*
 * Marker view type for AuthorPresenter; it adds nothing to MvpView.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import com.fenrotor.masokaraoke.ui.base.MvpView;

interface AuthorMvpView extends MvpView {

}
