/*
 * Fills the three injected fields of a BaseFragment from Providers. It works either as a
 * MembersInjector instance built with create, or through the static per-field methods.
 * injectMembers rejects a null target and then sets dataManager, preferencesHelper and tracker in
 * that order, each with one get() on its provider.
 */
package com.fenrotor.masokaraoke.ui.base;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three BaseFragment fields; the static forms serve the subclasses' injectors.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public BaseFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new BaseFragment_MembersInjector(
        dataManagerProvider, preferencesHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The check comes first so a null target fails with a clear message before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectDataManager(instance, dataManagerProvider);
    injectPreferencesHelper(instance, preferencesHelperProvider);
    injectTracker(instance, trackerProvider);
  }

  /**
   * These are public and static so a subclass's injector can set the inherited field without an
   * instance of this class.
   */
  public static void injectDataManager(
      BaseFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPreferencesHelper(
      BaseFragment instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectTracker(BaseFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
