/*
 * Fills the two injected fields of an Appointments instance for Dagger. The constructor, or
 * create, keeps one provider per field. injectMembers asks each provider for a value, first the
 * multi-dealer services and then the appointment interface, and passes it to the matching static
 * setter. Each setter writes the field directly, so those fields must be visible from this
 * package.
 */
package com.belmebex.android.appointment;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Appointments_MembersInjector implements MembersInjector<Appointments> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<AppointmentInterface> appointmentInterfaceProvider;

  public Appointments_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.appointmentInterfaceProvider = appointmentInterfaceProvider;
  }

  public static MembersInjector<Appointments> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<AppointmentInterface> appointmentInterfaceProvider) {
    return new Appointments_MembersInjector(multiDealerCustomServicesProvider, appointmentInterfaceProvider);
  }

  @Override
  public void injectMembers(Appointments instance) {
    // A provider's get is called on every injection, so whether instances are shared depends on
    // how that provider is bound.
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
  }

  /**
   * Static so a caller can set the field with an explicit value, without a provider.
   */
  public static void injectMultiDealerCustomServices(
      Appointments instance, MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectAppointmentInterface(
      Appointments instance, AppointmentInterface appointmentInterface) {
    instance.appointmentInterface = appointmentInterface;
  }
}
