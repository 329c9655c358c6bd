/*
 * Dagger factory for TabPresenter. Each get call builds a new presenter from the data manager
 * provider, then runs the members injector on it before returning it. The static create method and
 * the constructor just store the injector and the provider.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TabPresenter_Factory implements Factory<TabPresenter> {
  private final MembersInjector<TabPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public TabPresenter_Factory(
      MembersInjector<TabPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TabPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TabPresenter(dataManagerProvider.get()));
  }

  public static Factory<TabPresenter> create(
      MembersInjector<TabPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new TabPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
