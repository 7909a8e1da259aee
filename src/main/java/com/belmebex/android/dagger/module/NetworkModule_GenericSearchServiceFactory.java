/*
 * Supplies GenericSearchService by calling the module method with a Retrofit from the provider.
 * The provider is asked again on each get(), so nothing is cached between calls.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.GenericSearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GenericSearchServiceFactory implements Factory<GenericSearchService> {
  private final NetworkModule module;

  /**
   * The field type takes any Retrofit; the module method expects the unqualified one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GenericSearchServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GenericSearchService get() {
    return genericSearchService(module, retrofitProvider.get());
  }

  public static NetworkModule_GenericSearchServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GenericSearchServiceFactory(module, retrofitProvider);
  }

  public static GenericSearchService genericSearchService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.genericSearchService(retrofit));
  }
}
