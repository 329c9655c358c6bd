/*
 * Produces the header Interceptor by fetching a Context from its provider on each get() and
 * handing it to NetworkModule.provideInterceptor. A null result throws a NullPointerException with
 * the given message. create() is a static shorthand for the constructor.
 */
package com.fenrotor.masokaraoke.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideInterceptorFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is looked up lazily at this point; the returned interceptor captures that
    // Context for all later requests.
    return Preconditions.checkNotNull(
        module.provideInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideInterceptorFactory(module, contextProvider);
  }
}
