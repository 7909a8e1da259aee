/*
 * Sets the activity's appointmentInterface field from a Dagger provider. injectMembers calls the
 * provider once per injection and assigns the result directly to the package-visible field.
 */
package com.belmebex.android.appointment;

import com.belmebex.android.services.rest.interfaces.AppointmentInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentAdvisors_MembersInjector
    implements MembersInjector<AppointmentAdvisors> {
  private final Provider<AppointmentInterface> appointmentInterfaceProvider;

  public AppointmentAdvisors_MembersInjector(
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    this.appointmentInterfaceProvider = appointmentInterfaceProvider;
  }

  public static MembersInjector<AppointmentAdvisors> create(
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    return new AppointmentAdvisors_MembersInjector(appointmentInterfaceProvider);}

  @Override
  public void injectMembers(AppointmentAdvisors instance) {
    injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
  }

  public static void injectAppointmentInterface(AppointmentAdvisors instance,
      AppointmentInterface appointmentInterface) {
    instance.appointmentInterface = appointmentInterface;
  }
}
