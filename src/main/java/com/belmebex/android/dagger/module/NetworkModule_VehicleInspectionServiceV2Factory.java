/*
 * Supplies the VehicleInspectionServiceV2 binding, separate from the plain
 * VehicleInspectionService one. NetworkModule builds it from a Retrofit pulled at get() time, and
 * the static method null-checks the module's result.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_VehicleInspectionServiceV2Factory implements Factory<VehicleInspectionServiceV2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_VehicleInspectionServiceV2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleInspectionServiceV2 get() {
    // No instance is kept; every call asks the module for the service again, with whatever
    // Retrofit the provider returns.
    return vehicleInspectionServiceV2(module, retrofitProvider.get());
  }

  public static NetworkModule_VehicleInspectionServiceV2Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_VehicleInspectionServiceV2Factory(module, retrofitProvider);
  }

  public static VehicleInspectionServiceV2 vehicleInspectionServiceV2(NetworkModule instance,
      Retrofit retrofit) {
    // Fails fast with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.vehicleInspectionServiceV2(retrofit));
  }
}
