/*
 * Turns a Retrofit into a CommunicationAggregatorService by calling the module method on each
 * get(), asking the provider for a new Retrofit each time.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.CommunicationAggregatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_CommunicationAggregatorServiceFactory implements Factory<CommunicationAggregatorService> {
  private final NetworkModule module;

  /**
   * The field type does not check the qualifier; wiring must pass the
   * "communicationsAggregatorRetrofit" provider, or the service gets another base URL and no mkid
   * cookie.
   */
  private final Provider<Retrofit> communicationsAggregatorRetrofitProvider;

  public NetworkModule_CommunicationAggregatorServiceFactory(NetworkModule module,
      Provider<Retrofit> communicationsAggregatorRetrofitProvider) {
    this.module = module;
    this.communicationsAggregatorRetrofitProvider = communicationsAggregatorRetrofitProvider;
  }

  @Override
  public CommunicationAggregatorService get() {
    return communicationAggregatorService(module, communicationsAggregatorRetrofitProvider.get());
  }

  public static NetworkModule_CommunicationAggregatorServiceFactory create(NetworkModule module,
      Provider<Retrofit> communicationsAggregatorRetrofitProvider) {
    return new NetworkModule_CommunicationAggregatorServiceFactory(module, communicationsAggregatorRetrofitProvider);
  }

  public static CommunicationAggregatorService communicationAggregatorService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.communicationAggregatorService(retrofit));
  }
}
