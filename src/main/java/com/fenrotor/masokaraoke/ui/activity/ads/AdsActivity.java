/*
 * Base for screens that show ads. On create it injects itself and attaches to AdsPresenter, and on
 * each resume it either asks the presenter to fetch ad settings or reapplies the settings it
 * already holds. The presenter calls back showAd, which stores the settings, adds a single banner
 * to ads_container and may turn on automatic interstitials. Banner callbacks show or hide the
 * container and pad frame_container so the banner does not cover content.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.ui.base.BaseActivity;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AdsActivity extends BaseActivity implements AdsMvpView {

    @Inject
    AdsPresenter presenter;

    @BindView(R.id.ads_container)
    LinearLayout adsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because presenter stays null until inject fills
        // it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();

        // adDto stays null until showAd receives non-null settings, so a failed or empty load is
        // retried on the next resume.
        if(adDto == null) {
            presenter.loadAds();
        } else {
            // The banner is created at most once, but enableAutoInterstitial runs again on each
            // resume while interstitials are enabled.
            showAd(adDto);
        }
    }

    public void startActivitySafely(Intent intent) {
        try {
            // Any exception, such as ActivityNotFoundException when nothing handles the intent, is
            // logged instead of propagating.
            startActivity(intent);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }


    /**
     * The null check in showAd keeps repeated calls from adding a second banner to the container.
     */
    Banner banner;
    /**
     * Last settings delivered to showAd; null means none have been received yet.
     */
    AdDto adDto;

    @Override
    public void showAd(AdDto ad) {
        try {
            // Stored before the checks, so even disabled settings stop onResume from loading
            // again.
            this.adDto = ad;
            // An exception from nested fields, such as a null banner1 or interstitial1, is caught
            // below and logged, and steps already done stay applied.
            if (ad != null && ad.enabled) {
                if (ad.banner1.enabled && banner == null) {
                    banner = new Banner(this, new BannerListener() {
                        @Override
                        public void onReceiveAd(View view) {
                            try {
                                adsContainer.setVisibility(View.VISIBLE);
                                // Leave room at the bottom of the content for the banner
                                int dpsToPixels = 50;
                                // Converts 50dp to pixels; at density 2.0 this gives 100 px, and
                                // at 2.625 it gives 131.25, truncated to 131.
                                int paddingPixel = (int) (dpsToPixels * getResources().getDisplayMetrics().density);
                                findViewById(R.id.frame_container).setPadding(0, 0, 0, paddingPixel);
                            } catch (Exception ex) {
                                Timber.e(ex);
                            }
                        }

                        @Override
                        public void onFailedToReceiveAd(View view) {
                            try {
                                adsContainer.setVisibility(View.GONE);
                                // Removes the bottom padding so content fills the space left by
                                // the hidden container.
                                findViewById(R.id.frame_container).setPadding(0, 0, 0, 0);
                            } catch (Exception ex) {
                                Timber.e(ex);
                            }
                        }

                        @Override
                        public void onImpression(View view) {
                        }

                        @Override
                        public void onClick(View view) {
                        }
                    });
                    // addView throws IllegalStateException for a view that already has a parent,
                    // so any parent is detached first.
                    if (banner.getParent() != null) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }

                    // Add the banner to the layout
                    adsContainer.addView(banner);
                }

                if (ad.interstitial1.enabled) {
                    StartAppAd.enableAutoInterstitial();
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Null until showAd has run with non-null settings.
     */
    public AdDto getAdDto() {
        return adDto;
    }
}
