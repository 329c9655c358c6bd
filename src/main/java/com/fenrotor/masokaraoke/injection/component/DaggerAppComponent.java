/*
 * Implements AppComponent by building one provider graph from AppModule and NetworkModule. The
 * context feeds the interceptor and the OkHttp client, the client feeds Retrofit, Retrofit feeds
 * the FenroTorApi, and the API, preferences helper and database helper feed the DataManager. Every
 * link except the tracker is wrapped in DoubleCheck, so each object is created on its first
 * request and reused for the life of this component. The three getters just call get() on these
 * providers.
 */
package com.fenrotor.masokaraoke.injection.component;

import android.content.Context;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.DataManager_Factory;
import com.fenrotor.masokaraoke.data.local.DatabaseHelper;
import com.fenrotor.masokaraoke.data.local.DatabaseHelper_Factory;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper_Factory;
import com.fenrotor.masokaraoke.data.remote.FenroTorApi;
import com.fenrotor.masokaraoke.injection.module.AppModule;
import com.fenrotor.masokaraoke.injection.module.AppModule_ProvideContextFactory;
import com.fenrotor.masokaraoke.injection.module.AppModule_ProvideTrackerFactory;
import com.fenrotor.masokaraoke.injection.module.NetworkModule;
import com.fenrotor.masokaraoke.injection.module.NetworkModule_ProvideClientAPIFactory;
import com.fenrotor.masokaraoke.injection.module.NetworkModule_ProvideInterceptorFactory;
import com.fenrotor.masokaraoke.injection.module.NetworkModule_ProvideOkHttpClientFactory;
import com.fenrotor.masokaraoke.injection.module.NetworkModule_ProvideRetrofitFactory;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached context that both the networking chain and the preferences helper depend on.
   */
  private Provider<Context> context;

  private Provider<Interceptor> interceptor;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<FenroTorApi> api;

  private Provider<PreferencesHelper> preferencesHelper;

  private Provider<DatabaseHelper> databaseHelper;

  private Provider<DataManager> dataManager;

  private Provider<Tracker> tracker;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Assigning a later one first would pass a field that
   * is still null into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.interceptor = DoubleCheck.provider(NetworkModule_ProvideInterceptorFactory.create(
            builder.networkModule, context));

    this.okHttpClient = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(
        builder.networkModule, context, interceptor));

    this.retrofit = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(
        builder.networkModule, okHttpClient));

    this.api = DoubleCheck.provider(NetworkModule_ProvideClientAPIFactory.create(
            builder.networkModule, retrofit));

    // The raw Provider cast drops the generic type so the factory fits DoubleCheck.provider; the
    // cached value is still a PreferencesHelper.
    this.preferencesHelper =
        DoubleCheck.provider((Provider) PreferencesHelper_Factory.create(context));

    this.databaseHelper = DoubleCheck.provider((Provider) DatabaseHelper_Factory.create());

    // The DataManager receives the cached API, preferences and database providers, so it shares
    // the same Retrofit client and preferences instance as everything else in this component.
    this.dataManager =
        DoubleCheck.provider(
            (Provider) DataManager_Factory.create(api, preferencesHelper, databaseHelper));

    // Not wrapped in DoubleCheck, so every getTracker() call asks AppModule's provider again.
    // Whether that yields a single tracker depends on AppModule.
    this.tracker = AppModule_ProvideTrackerFactory.create(builder.appModule);
  }

  @Override
  public PreferencesHelper getPreferencesHelper() {
    return preferencesHelper.get();
  }

  @Override
  public DataManager getDataManager() {
    return dataManager.get();
  }

  @Override
  public Tracker getTracker() {
    return tracker.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Both modules are required, and a missing one throws IllegalStateException naming the module
     * class.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
