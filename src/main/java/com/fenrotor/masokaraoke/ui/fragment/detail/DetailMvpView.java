/*
 * Two callbacks that the presenter uses to hand the fragment a loaded song or a failure.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.base.MvpView;

interface DetailMvpView extends MvpView {
    void showLoadError();

    void showSong(Song song);
}
