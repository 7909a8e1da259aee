/*
 * Supplies AppointmentInterface by taking a Retrofit from its provider and passing it to the
 * module's appointmentInterface method. Nothing is cached, so each get() asks the provider again
 * and makes a new proxy.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.rest.interfaces.AppointmentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_AppointmentInterfaceFactory implements Factory<AppointmentInterface> {
  private final NetworkModule module;

  /**
   * Any Retrofit provider fits this field; the module method expects the unqualified Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_AppointmentInterfaceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppointmentInterface get() {
    return appointmentInterface(module, retrofitProvider.get());
  }

  public static NetworkModule_AppointmentInterfaceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_AppointmentInterfaceFactory(module, retrofitProvider);
  }

  public static AppointmentInterface appointmentInterface(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.appointmentInterface(retrofit));
  }
}
