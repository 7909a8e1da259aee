/*
 * Gives a PastInspectionsV4 the same four dependencies as the calendar V4 injector, in the same
 * order. Providers are kept at construction. Each injectMembers call pulls one value from each and
 * assigns it through a static per-field method that writes the target's field without a setter, so
 * those fields must be visible from this package.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastInspectionsV4_MembersInjector implements MembersInjector<PastInspectionsV4> {
  /**
   * The four providers are stored untouched. Nothing is requested from them until injection time.
   */
  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  public PastInspectionsV4_MembersInjector(
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
  }

  /**
   * Equivalent to calling the constructor with the same argument order.
   */
  public static MembersInjector<PastInspectionsV4> create(
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    return new PastInspectionsV4_MembersInjector(customerInterfaceProvider, vehicleInspectionServiceV2Provider, multiDealerCustomServicesProvider, inbox2ServiceProvider);
  }

  @Override
  public void injectMembers(PastInspectionsV4 instance) {
    // Values are fetched and stored in declaration order. A provider that throws stops injection
    // with the earlier fields already set. A null instance throws NullPointerException after the
    // customer interface provider has been queried.
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
  }

  /**
   * Stores whatever it receives, including null, with no validation.
   */
  public static void injectCustomerInterface(PastInspectionsV4 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }

  public static void injectVehicleInspectionServiceV2(PastInspectionsV4 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }

  public static void injectMultiDealerCustomServices(PastInspectionsV4 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectInbox2Service(PastInspectionsV4 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }
}
