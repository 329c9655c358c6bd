/*
 * Implements ActivityComponent by wiring its providers once in initialize and then handing each
 * activity to its members injector. The preferences helper, data manager and tracker are not built
 * here; each request for one goes back to the AppComponent set on the Builder. Presenters are made
 * from those providers. Every activity injector also receives the ads presenter provider, so one
 * component instance gives the same cached AdsPresenter to all of its activities. Get an instance
 * through builder().appComponent(...).build(); after that, inject calls only read fields fixed
 * during construction.
 */
package com.fenrotor.masokaraoke.injection.component;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter_Factory;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorActivity;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorPresenter;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorPresenter_Factory;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailPresenter;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailPresenter_Factory;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.main.MainPresenter;
import com.fenrotor.masokaraoke.ui.activity.main.MainPresenter_Factory;
import com.fenrotor.masokaraoke.ui.activity.search.SearchActivity;
import com.fenrotor.masokaraoke.ui.activity.search.SearchActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.search.SearchPresenter;
import com.fenrotor.masokaraoke.ui.activity.search.SearchPresenter_Factory;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Calls AppComponent on each get() and caches nothing itself, so any sharing of the instance
   * happens in AppComponent.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<AdsPresenter> adsPresenterProvider;

  private MembersInjector<AdsActivity> adsActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<DetailPresenter> detailPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<AuthorPresenter> authorPresenterProvider;

  private MembersInjector<AuthorActivity> authorActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is set. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: later factory calls read each provider field, and a field that is
   * still null at that point would be passed to the factory as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.preferencesHelperProvider =
        new Factory<PreferencesHelper>() {
          // Captures the AppComponent once, when the factory is built. get() then calls it every
          // time and throws NullPointerException with this message if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackerProvider =
        new Factory<Tracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter it creates, so later get() calls on this component
    // return that same AdsPresenter. The no-op members injector means the presenter gets no field
    // injection; only dataManagerProvider feeds its creation.
    this.adsPresenterProvider = DoubleCheck.provider(AdsPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), dataManagerProvider));

    // AdsActivity takes the three app-level providers plus the ads presenter. The other activity
    // injectors take the same four and add their own presenter.
    this.adsActivityMembersInjector = AdsActivity_MembersInjector.create(
            preferencesHelperProvider,
            dataManagerProvider,
            trackerProvider,
            adsPresenterProvider);

    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), dataManagerProvider));

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
            preferencesHelperProvider,
            dataManagerProvider,
            trackerProvider,
            adsPresenterProvider,
            mainPresenterProvider);

    // A plain factory with no DoubleCheck, so each DetailActivity injection receives a new
    // presenter instead of a shared one.
    this.detailPresenterProvider = DetailPresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), dataManagerProvider);

    this.detailActivityMembersInjector = DetailActivity_MembersInjector.create(
                            preferencesHelperProvider,
                            dataManagerProvider,
            trackerProvider,
            adsPresenterProvider,
            detailPresenterProvider);

    // Cached like the main presenter, so repeated SearchActivity injections through this component
    // share one SearchPresenter.
    this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), dataManagerProvider));

    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(
            preferencesHelperProvider,
            dataManagerProvider,
            trackerProvider,
            adsPresenterProvider,
            searchPresenterProvider);

    // Same unshared pattern as the detail presenter: each injection gets a new AuthorPresenter.
    this.authorPresenterProvider = AuthorPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), dataManagerProvider);

    this.authorActivityMembersInjector = AuthorActivity_MembersInjector.create(
            preferencesHelperProvider,
            dataManagerProvider,
            trackerProvider,
            adsPresenterProvider,
            authorPresenterProvider);
  }

  /**
   * Fills AdsActivity's injected members from the providers set up in initialize. The other inject
   * overloads do the same for their own activity type.
   */
  @Override
  public void inject(AdsActivity activity) {
    adsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailActivity activity) {
    detailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthorActivity activity) {
    authorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the AppComponent before building. It can be set more than once, and the last value
   * set is used.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Fails fast with IllegalStateException when appComponent(...) was never called, because
      // every provider in initialize reads it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so the null check in build only catches a
      // setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
