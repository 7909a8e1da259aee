/*
 * Adapts NetworkModule.belmeBexRestService to Dagger's Factory interface. get() takes a Retrofit
 * from retrofitProvider and passes it, with the stored module, to the static belmeBexRestService,
 * which calls the module and rejects a null result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.BelmeBexRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds BelmeBexRestService from the Retrofit that retrofitProvider supplies, chosen by whoever
 * calls create().
 */
public final class NetworkModule_BelmeBexRestServiceFactory
    implements Factory<BelmeBexRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_BelmeBexRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BelmeBexRestService get() {
    // Nothing is cached here: each get() asks retrofitProvider again and calls the module method
    // again.
    return belmeBexRestService(module, retrofitProvider.get());
  }

  public static NetworkModule_BelmeBexRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_BelmeBexRestServiceFactory(module, retrofitProvider);
  }

  public static BelmeBexRestService belmeBexRestService(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.belmeBexRestService(retrofit));
  }
}
