/*
 * Fills the injectable fields of an AdsActivity. The three BaseActivity fields (preferences
 * helper, data manager and tracker) are set through static helpers on
 * BaseActivity_MembersInjector, and then its own presenter field is set. Each field gets a fresh
 * get() from its provider at injection time, so whether instances are shared depends on the
 * providers passed in. The static injectPresenter sets only the presenter field, without the null
 * check that injectMembers performs.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.base.BaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsActivity_MembersInjector implements MembersInjector<AdsActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<AdsPresenter> presenterProvider;

  public AdsActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later,
    // during injection.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdsActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> presenterProvider) {
    return new AdsActivity_MembersInjector(
        preferencesHelperProvider, dataManagerProvider, trackerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdsActivity instance) {
    // A null instance fails before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, following the class hierarchy.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // The presenter comes from the provider, so whether activities share one presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AdsActivity instance, Provider<AdsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
