/*
 * View contract for TopPresenter: it receives category display names and slugs paired by index.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import com.fenrotor.masokaraoke.ui.base.MvpView;

interface TopMvpView extends MvpView {
    void showCategories(String[] names, String[] slugs);
}
