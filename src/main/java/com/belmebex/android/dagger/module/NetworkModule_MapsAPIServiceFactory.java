/*
 * Exposes NetworkModule.mapsAPIService as a Factory of MapsAPIService. get() obtains a Retrofit
 * from retrofitProvider and hands it with the module to the static mapsAPIService, which calls the
 * module and checks the result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.MapsAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_MapsAPIServiceFactory implements Factory<MapsAPIService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_MapsAPIServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapsAPIService get() {
    // The Retrofit is resolved on every call, and so is the service; nothing is cached.
    return mapsAPIService(module, retrofitProvider.get());
  }

  public static NetworkModule_MapsAPIServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_MapsAPIServiceFactory(module, retrofitProvider);
  }

  public static MapsAPIService mapsAPIService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mapsAPIService(retrofit));
  }
}
