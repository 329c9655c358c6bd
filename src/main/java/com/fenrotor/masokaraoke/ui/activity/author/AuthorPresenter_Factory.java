/*
 * Builds AuthorPresenter instances for Dagger. Each get() makes a new presenter from the current
 * DataManager, then runs the members injector on it before returning it.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthorPresenter_Factory implements Factory<AuthorPresenter> {
  private final MembersInjector<AuthorPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AuthorPresenter_Factory(
      MembersInjector<AuthorPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthorPresenter get() {
    // The constructor receives the DataManager. injectMembers then fills any injected fields and
    // returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new AuthorPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point matching the constructor, typed as Factory<AuthorPresenter>.
   */
  public static Factory<AuthorPresenter> create(
      MembersInjector<AuthorPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AuthorPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
