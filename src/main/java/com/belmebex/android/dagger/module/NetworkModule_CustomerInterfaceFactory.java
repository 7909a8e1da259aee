/*
 * Supplies CustomerInterface by calling the module method with a Retrofit fetched from the
 * provider. The fetch happens on every get(), so no instance is reused here.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_CustomerInterfaceFactory implements Factory<CustomerInterface> {
  private final NetworkModule module;

  /**
   * Any Retrofit provider fits this field, but the module method expects the unqualified Retrofit
   * on the main app host.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_CustomerInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerInterface get() {
    return customerInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_CustomerInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_CustomerInterfaceFactory(module, retrofitProvider);
  }

  public static CustomerInterface customerInterface(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.customerInterface(retrofit));
  }
}
