/*
 * Fills the injected fields of an AuthorActivity from Dagger providers. It keeps one provider per
 * field, each set once in the constructor. Each injectMembers call sets the base activity's
 * preferences helper, data manager and tracker, then the ads presenter, and finally this
 * activity's own presenter.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter;
import com.fenrotor.masokaraoke.ui.base.BaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorActivity_MembersInjector implements MembersInjector<AuthorActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AdsPresenter> adsPresenterProvider;

  private final Provider<AuthorPresenter> authorPresenterProvider;

  public AuthorActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> adsPresenterProvider,
      Provider<AuthorPresenter> authorPresenterProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled. Without
    // them a null provider goes undetected here and only surfaces when injectMembers uses it.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert adsPresenterProvider != null;
    this.adsPresenterProvider = adsPresenterProvider;
    assert authorPresenterProvider != null;
    this.authorPresenterProvider = authorPresenterProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor, returning the injector typed
   * as MembersInjector<AuthorActivity>.
   */
  public static MembersInjector<AuthorActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AdsPresenter> adsPresenterProvider,
      Provider<AuthorPresenter> authorPresenterProvider) {
    return new AuthorActivity_MembersInjector(
        preferencesHelperProvider,
        dataManagerProvider,
        trackerProvider,
        adsPresenterProvider,
        authorPresenterProvider);
  }

  @Override
  public void injectMembers(AuthorActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from superclass to subclass: the three BaseActivity fields, then the
    // AdsActivity presenter, then this class's presenter. All of them are set by the time
    // AuthorActivity.onCreate calls presenter.attachView.
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    AdsActivity_MembersInjector.injectPresenter(instance, adsPresenterProvider);
    // Assigned directly, which works because presenter is package-private and this injector lives
    // in the same package. Each injection makes one get() call.
    instance.presenter = authorPresenterProvider.get();
  }
}
