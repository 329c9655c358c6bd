/*
 * Marker view contract for the search screen; it adds nothing to MvpView.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import com.fenrotor.masokaraoke.ui.base.MvpView;

interface SearchMvpView extends MvpView{
}
