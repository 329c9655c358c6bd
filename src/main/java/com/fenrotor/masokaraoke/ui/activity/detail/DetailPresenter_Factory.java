/*
 * Creates DetailPresenter instances for Dagger. Each get() constructs a fresh presenter with the
 * DataManager from its provider and runs the members injector on it before returning it.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final MembersInjector<DetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DetailPresenter_Factory(
      MembersInjector<DetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailPresenter get() {
    // injectMembers fills any injected fields of the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new DetailPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point matching the constructor, typed as Factory<DetailPresenter>.
   */
  public static Factory<DetailPresenter> create(
      MembersInjector<DetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
