/*
 * Fills a TabFragment's injected fields from four Dagger providers. The data manager, preferences
 * helper and tracker go through BaseFragment_MembersInjector's helpers, and the presenter is
 * assigned directly to tabPresenter. The create method and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TabPresenter> tabPresenterProvider;

  public TabFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<TabPresenter> tabPresenterProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider fails later, inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert tabPresenterProvider != null;
    this.tabPresenterProvider = tabPresenterProvider;
  }

  public static MembersInjector<TabFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<TabPresenter> tabPresenterProvider) {
    return new TabFragment_MembersInjector(
        dataManagerProvider, preferencesHelperProvider, trackerProvider, tabPresenterProvider);
  }

  /**
   * A null instance is rejected with NullPointerException before any provider is touched.
   */
  @Override
  public void injectMembers(TabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectDataManager(
        instance, dataManagerProvider);
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider);
    com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector.injectTracker(
        instance, trackerProvider);
    // The presenter is taken from tabPresenterProvider.get() at injection time, after the three
    // base fields are set.
    instance.tabPresenter = tabPresenterProvider.get();
  }
}
