package com.fenrotor.masokaraoke.ui.activity.detail;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter;
import com.fenrotor.masokaraoke.ui.base.BaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DetailActivity's fields in class order: the BaseActivity fields, then AdsActivity's
 * presenter, then DetailActivity's own presenter.
 */
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AdsPresenter> presenterProvider2;

  private final Provider<DetailPresenter> presenterProvider3;

  public DetailActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> presenterProvider2,
      Provider<DetailPresenter> presenterProvider3) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert presenterProvider2 != null;
    this.presenterProvider2 = presenterProvider2;
    assert presenterProvider3 != null;
    this.presenterProvider3 = presenterProvider3;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> presenterProvider2,
      Provider<DetailPresenter> presenterProvider3) {
    return new DetailActivity_MembersInjector(
        preferencesHelperProvider,
        dataManagerProvider,
        trackerProvider,
        presenterProvider2,
        presenterProvider3);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null instance is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // AdsActivity's presenter and this class's presenter are both named presenter in their own
    // classes, which is why the providers are numbered 2 and 3.
    AdsActivity_MembersInjector.injectPresenter(instance, presenterProvider2);
    // get() is called on every injection, so each activity gets whatever instance the provider
    // hands out.
    instance.presenter = presenterProvider3.get();
  }
}
