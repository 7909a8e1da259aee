/*
 * Hands the dependency graph a ServiceCartRestService that NetworkModule builds from a Retrofit
 * instance. get() fetches Retrofit from its provider and passes both to the static method, which
 * rejects a null result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.serviceCart.services.ServiceCartRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ServiceCartRestServiceFactory implements Factory<ServiceCartRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ServiceCartRestServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceCartRestService get() {
    // Retrofit is looked up on every get() call, so whether it is shared depends on how its
    // provider is scoped.
    return serviceCartRestService(module, retrofitProvider.get());
  }

  public static NetworkModule_ServiceCartRestServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ServiceCartRestServiceFactory(module, retrofitProvider);
  }

  public static ServiceCartRestService serviceCartRestService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.serviceCartRestService(retrofit));
  }
}
