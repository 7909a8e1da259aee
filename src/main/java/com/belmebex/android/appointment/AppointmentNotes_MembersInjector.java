/*
 * Puts the AppointmentInterface into an AppointmentNotes instance. injectMembers asks the held
 * Provider for a value on each call and hands it to the static injectAppointmentInterface, which
 * writes the package-private field directly.
 */
package com.belmebex.android.appointment;

import com.belmebex.android.services.rest.interfaces.AppointmentInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentNotes_MembersInjector implements MembersInjector<AppointmentNotes> {
  private final Provider<AppointmentInterface> appointmentInterfaceProvider;

  public AppointmentNotes_MembersInjector(Provider<AppointmentInterface> appointmentInterfaceProvider) {
    this.appointmentInterfaceProvider = appointmentInterfaceProvider;
  }

  public static MembersInjector<AppointmentNotes> create(
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    return new AppointmentNotes_MembersInjector(appointmentInterfaceProvider);
  }

  @Override
  public void injectMembers(AppointmentNotes instance) {
    injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
  }

  /**
   * Static, so it can also be called with a value obtained elsewhere, bypassing the Provider.
   */
  public static void injectAppointmentInterface(AppointmentNotes instance,
      AppointmentInterface appointmentInterface) {
    instance.appointmentInterface = appointmentInterface;
  }
}
