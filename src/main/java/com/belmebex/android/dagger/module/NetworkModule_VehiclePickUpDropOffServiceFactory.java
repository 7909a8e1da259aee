/*
 * Supplies VehiclePickUpDropOffService by combining the stored NetworkModule with a Retrofit taken
 * from its provider at each get(). The static method makes the module call and refuses a null
 * result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_VehiclePickUpDropOffServiceFactory implements Factory<VehiclePickUpDropOffService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_VehiclePickUpDropOffServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehiclePickUpDropOffService get() {
    return vehiclePickUpDropOffService(module, retrofitProvider.get());
  }

  public static NetworkModule_VehiclePickUpDropOffServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_VehiclePickUpDropOffServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable directly when a Retrofit is already at hand, bypassing the provider entirely.
   */
  public static VehiclePickUpDropOffService vehiclePickUpDropOffService(NetworkModule instance,
      Retrofit retrofit) {
    // A null return raises NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.vehiclePickUpDropOffService(retrofit));
  }
}
