/*
 * Implements FragmentComponent. On construction it wraps the AppComponent's data manager,
 * preferences helper and tracker in factories and builds members injectors for five fragment
 * types; each inject call then runs the matching injector. All five injectors take those same
 * three app-level providers, and the tab and detail injectors also take a presenter provider. The
 * tab and detail presenters are cached with DoubleCheck, so one component instance gives each of
 * those fragments the same presenter every time. Get an instance through
 * builder().appComponent(...).build().
 */
package com.fenrotor.masokaraoke.injection.component;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseFragment_MembersInjector;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailFragment;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailFragment_MembersInjector;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailPresenter;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailPresenter_Factory;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_MembersInjector;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabFragment;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabFragment_MembersInjector;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabPresenter;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabPresenter_Factory;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Asks AppComponent on every get(); any caching happens there.
   */
  private Provider<DataManager> dataManager;

  private Provider<PreferencesHelper> preferencesHelper;

  private Provider<Tracker> tracker;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<ListSongFragment> listSongFragmentMembersInjector;

  private MembersInjector<TopFragment> topFragmentMembersInjector;

  private Provider<TabPresenter> tabPresenterProvider;

  private MembersInjector<TabFragment> tabFragmentMembersInjector;

  /**
   * This DetailPresenter comes from the fragment package, not from the activity package that
   * DaggerActivityComponent uses.
   */
  private Provider<DetailPresenter> detailPresenterProvider;

  private MembersInjector<DetailFragment> detailFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: the three app-level factories must exist before the
   * injectors and presenter factories that read them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.dataManager =
        new Factory<DataManager>() {
          // Holds the AppComponent captured at build time. get() throws NullPointerException with
          // this message if the AppComponent returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesHelper =
        new Factory<PreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tracker =
        new Factory<Tracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The BaseFragment, ListSongFragment and TopFragment injectors take only the three app-level
    // providers and no presenter.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
                dataManager, preferencesHelper, tracker);

    this.listSongFragmentMembersInjector =
            ListSongFragment_MembersInjector.create(
                    dataManager, preferencesHelper, tracker);

    this.topFragmentMembersInjector = TopFragment_MembersInjector.create(
            dataManager, preferencesHelper, tracker);

    // DoubleCheck keeps the first TabPresenter, so every TabFragment injected by this component
    // shares it. The no-op injector leaves the presenter's own fields untouched.
    this.tabPresenterProvider = DoubleCheck.provider(TabPresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), dataManager));

    this.tabFragmentMembersInjector = TabFragment_MembersInjector.create(
        dataManager, preferencesHelper, tracker, tabPresenterProvider);

    // Cached the same way as the tab presenter, unlike the activity-side detail presenter, which
    // is created fresh for each injection.
    this.detailPresenterProvider = DoubleCheck.provider(DetailPresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), dataManager));

    this.detailFragmentMembersInjector = DetailFragment_MembersInjector.create(
        dataManager, preferencesHelper, tracker,
            detailPresenterProvider);
  }

  /**
   * Java picks the overload from the declared type of the argument, so a fragment passed through a
   * supertype reference goes through that supertype's injector.
   */
  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ListSongFragment fragment) {
    listSongFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TopFragment fragment) {
    topFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TabFragment fragment) {
    tabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetailFragment fragment) {
    detailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if appComponent(...) was never called, because every factory in
     * initialize reads it.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, and the last value set before build() is
     * the one used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
