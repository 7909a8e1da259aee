/*
 * Produces a VehicleInspectionService: create() or the constructor stores the module and a
 * Retrofit provider, and get() resolves Retrofit and defers to the static vehicleInspectionService
 * method, which null-checks what NetworkModule returns.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_VehicleInspectionServiceFactory implements Factory<VehicleInspectionService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_VehicleInspectionServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleInspectionService get() {
    // The provider is consulted only here, so constructing the factory does not touch Retrofit.
    return vehicleInspectionService(module, retrofitProvider.get());
  }

  public static NetworkModule_VehicleInspectionServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_VehicleInspectionServiceFactory(module, retrofitProvider);
  }

  public static VehicleInspectionService vehicleInspectionService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.vehicleInspectionService(retrofit));
  }
}
