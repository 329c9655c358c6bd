/*
 * Fills a detail fragment's injected fields from four providers. Three of them go to the base
 * fragment's fields through the base injector, and the presenter is set directly on the fragment.
 * Each provider is taken once at construction and read on every injectMembers call, so one
 * injector can serve many fragment instances.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DetailPresenter> presenterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public DetailFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
                                        Provider<PreferencesHelper> preferencesHelperProvider,
                                        Provider<Tracker> trackerProvider,
                                        Provider<DetailPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is and fails only when injection uses it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The static factory has the same effect as the constructor, but returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<DetailFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<DetailPresenter> presenterProvider) {
    return new DetailFragment_MembersInjector(
        dataManagerProvider, preferencesHelperProvider, trackerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // A null fragment fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled first, in the same order as the constructor parameters.
    BaseFragment_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider);
    // The fragment gets whatever instance the provider returns; whether that is new or shared
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
