/*
 * Supplies the API interface by pulling a Retrofit from its provider on each get() and passing it
 * to NetworkModule.provideClientApi. A null result raises a NullPointerException with the given
 * message. The constructor asserts fire only with assertions enabled, so otherwise null arguments
 * surface at get() time.
 */
package com.fenrotor.masokaraoke.injection.module;

import com.fenrotor.masokaraoke.data.remote.FenroTorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideClientAPIFactory implements Factory<FenroTorApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideClientAPIFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FenroTorApi get() {
    // The Retrofit provider is resolved here rather than at construction, so building this factory
    // does not create the HTTP stack.
    return Preconditions.checkNotNull(
        module.provideClientApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FenroTorApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideClientAPIFactory(module, retrofitProvider);
  }
}
