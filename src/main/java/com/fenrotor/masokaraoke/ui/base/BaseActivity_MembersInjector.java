/*
 * Static helpers that fill BaseActivity's three injected fields, each with one get() on the given
 * Provider, for subclass injectors to call for the inherited fields. The private constructor means
 * the class cannot be instantiated.
 */
package com.fenrotor.masokaraoke.ui.base;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

/**
 * Static field injectors that the subclasses' injectors call for the BaseActivity fields.
 */
public final class BaseActivity_MembersInjector {

  private BaseActivity_MembersInjector() {
  }

  public static void injectPreferencesHelper(
      BaseActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    // Each call makes a fresh get(), and whether that returns a shared object depends on the
    // provider's scope.
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectDataManager(
      BaseActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectTracker(BaseActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
