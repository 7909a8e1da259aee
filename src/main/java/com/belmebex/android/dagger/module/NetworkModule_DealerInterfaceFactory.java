/*
 * Supplies DealerInterface by fetching a Retrofit from the provider on each get() and passing it
 * to the module method, which creates a new proxy.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_DealerInterfaceFactory implements Factory<DealerInterface> {
  private final NetworkModule module;

  /**
   * Nothing checks the qualifier here; the wiring must pass the unqualified Retrofit the module
   * method expects.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_DealerInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DealerInterface get() {
    return dealerInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_DealerInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_DealerInterfaceFactory(module, retrofitProvider);
  }

  public static DealerInterface dealerInterface(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.dealerInterface(retrofit));
  }
}
