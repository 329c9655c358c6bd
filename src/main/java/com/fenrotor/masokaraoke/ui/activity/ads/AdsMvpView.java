/*
 * Contract the ads presenter uses to hand its loaded ad settings back to the screen.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.ui.base.MvpView;

interface AdsMvpView extends MvpView {

    void showAd(AdDto ad);

}
