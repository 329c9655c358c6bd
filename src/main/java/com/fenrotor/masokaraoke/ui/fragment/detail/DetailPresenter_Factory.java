/*
 * Supplies a DetailPresenter for injection, building a new one on each get with the DataManager
 * its provider returns. The membersInjector is then run on it. The asserts check the constructor
 * arguments only when assertions are enabled.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The presenter is built first and its members are injected afterwards, so anything injected
    // into fields is not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new DetailPresenter(dataManagerProvider.get()));
  }

  // The static factory wraps the constructor and returns the result as a Factory.
  public static Factory<DetailPresenter> create(
      MembersInjector<DetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
