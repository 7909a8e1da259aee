/*
 * Sets the appointmentInterface field of AppointmentDetails; injectMembers asks the provider for
 * an instance on every call and assigns it through the static injectAppointmentInterface.
 */
package com.belmebex.android.appointment;

import com.belmebex.android.services.rest.interfaces.AppointmentInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetails_MembersInjector implements MembersInjector<AppointmentDetails> {
  private final Provider<AppointmentInterface> appointmentInterfaceProvider;

  public AppointmentDetails_MembersInjector(
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    this.appointmentInterfaceProvider = appointmentInterfaceProvider;
  }

  public static MembersInjector<AppointmentDetails> create(
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    return new AppointmentDetails_MembersInjector(appointmentInterfaceProvider);
  }

  @Override
  public void injectMembers(AppointmentDetails instance) {
    injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
  }

  public static void injectAppointmentInterface(AppointmentDetails instance,
      AppointmentInterface appointmentInterface) {
    // Writes the field directly, so it must be visible within the package for this assignment to
    // compile.
    instance.appointmentInterface = appointmentInterface;
  }
}
