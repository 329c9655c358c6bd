/*
 * Dagger members injector for MainActivity: it holds one provider per injected field and, when
 * injectMembers runs, pulls a value from each provider and writes it into the activity. The
 * base-activity and ads-activity injectors set the inherited fields, and this class sets only
 * mainPresenter itself. The create factory and the constructor take the same five providers in the
 * same order.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter;
import com.fenrotor.masokaraoke.ui.base.BaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills fields in order: base activity fields, then the ads presenter, then this class's
 * mainPresenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored here, not resolved; get() is called only when injectMembers runs.
   */
  private final Provider<PreferencesHelper> preferencesHelper;

  private final Provider<DataManager> dataManager;

  private final Provider<Tracker> tracker;

  private final Provider<AdsPresenter> adsPresenter;

  private final Provider<MainPresenter> presenter;

  public MainActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelper,
      Provider<DataManager> dataManager,
      Provider<Tracker> tracker,
      Provider<AdsPresenter> adsPresenter,
      Provider<MainPresenter> presenter) {
    // These null checks run only when Java assertions are enabled; otherwise each provider is
    // stored as given.
    assert preferencesHelper != null;
    this.preferencesHelper = preferencesHelper;
    assert dataManager != null;
    this.dataManager = dataManager;
    assert tracker != null;
    this.tracker = tracker;
    assert adsPresenter != null;
    this.adsPresenter = adsPresenter;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<MainActivity> create(Provider<PreferencesHelper> preferencesHelper,
      Provider<DataManager> dataManager,
      Provider<Tracker> tracker,
      Provider<AdsPresenter> adsPresenter,
      Provider<MainPresenter> presenter) {
    return new MainActivity_MembersInjector(preferencesHelper, dataManager, tracker, adsPresenter, presenter);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper);
    BaseActivity_MembersInjector.injectDataManager(instance, dataManager);
    BaseActivity_MembersInjector.injectTracker(instance, tracker);
    AdsActivity_MembersInjector.injectPresenter(instance, adsPresenter);
    // mainPresenter gets one instance from its provider at injection time and keeps it.
    instance.mainPresenter = presenter.get();
  }
}
