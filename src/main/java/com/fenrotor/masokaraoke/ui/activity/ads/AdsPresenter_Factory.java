/*
 * Builds a new AdsPresenter on every get(). It constructs one with a DataManager from its
 * provider, then runs the members injector on it and returns the injected instance. create() is a
 * static shorthand for the constructor.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdsPresenter_Factory implements Factory<AdsPresenter> {
  private final MembersInjector<AdsPresenter> membersInjector;
  private final Provider<DataManager> managerProvider;

  public AdsPresenter_Factory(
      MembersInjector<AdsPresenter> membersInjector, Provider<DataManager> managerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public AdsPresenter get() {
    // The constructor dependency is resolved first, and field injection then runs on the finished
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new AdsPresenter(managerProvider.get()));
  }

  public static Factory<AdsPresenter> create(
      MembersInjector<AdsPresenter> membersInjector, Provider<DataManager> managerProvider) {
    return new AdsPresenter_Factory(membersInjector, managerProvider);
  }
}
