/*
 * Feeds a Retrofit from retrofitProvider into NetworkModule.multiDealerPaymentServices and exposes
 * the result as a Factory. get() resolves the Retrofit and calls the static
 * multiDealerPaymentServices, which runs the module method and stops a null result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_MultiDealerPaymentServicesFactory
    implements Factory<MultiDealerPaymentServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_MultiDealerPaymentServicesFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MultiDealerPaymentServices get() {
    // No service is cached: each get() resolves a Retrofit and calls the module again.
    return multiDealerPaymentServices(module, retrofitProvider.get());
  }

  public static NetworkModule_MultiDealerPaymentServicesFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_MultiDealerPaymentServicesFactory(module, retrofitProvider);
  }

  public static MultiDealerPaymentServices multiDealerPaymentServices(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.multiDealerPaymentServices(retrofit));
  }
}
