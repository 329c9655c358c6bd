/*
 * Fills a TopFragment's injected base fields from three Dagger providers, passing each to the
 * matching BaseFragment_MembersInjector helper. The constructor and the create method only store
 * the providers. Unlike the TabFragment injector it sets no presenter, since TopFragment builds
 * its own TopPresenter in onCreate.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopFragment_MembersInjector implements MembersInjector<TopFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public TopFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    // Checked only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TopFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new TopFragment_MembersInjector(
        dataManagerProvider, preferencesHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TopFragment instance) {
    // A null instance fails with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in order: data manager, then preferences helper, then tracker.
    // openCategory uses the tracker to send its events.
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectDataManager(
        instance, dataManagerProvider);
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider);
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectTracker(
        instance, trackerProvider);
  }
}
