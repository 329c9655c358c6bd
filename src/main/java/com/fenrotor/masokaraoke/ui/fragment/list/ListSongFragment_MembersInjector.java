/*
 * Sets a list fragment's data manager, preferences helper and tracker from their providers,
 * handing each field write to the base fragment's injector. The fragment's onCreate calls this
 * through its component and reads dataManager and tracker right after, so injection must come
 * first.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListSongFragment_MembersInjector
    implements MembersInjector<ListSongFragment> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<Tracker> trackerProvider;

  @Override
  public void injectMembers(ListSongFragment instance) {
    injectFields(instance);
  }

  public ListSongFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later, during injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ListSongFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new ListSongFragment_MembersInjector(
        dataManagerProvider, preferencesHelperProvider, trackerProvider);
  }
  
  public void injectFields(ListSongFragment instance) {
    // A null instance throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider);
  }
}
