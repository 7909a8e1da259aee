/*
 * Fills six service fields of a PastInspectionsV3, including a pick-up and drop-off service and
 * both inspection service versions, from Dagger providers. The constructor and create keep one
 * Provider per field. injectMembers asks each of them for a value once per call and routes it
 * through a static per-field setter that assigns the target's field directly. Those fields
 * therefore must not be private.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastInspectionsV3_MembersInjector implements MembersInjector<PastInspectionsV3> {
  /**
   * Every dependency is held as a Provider, so building the injector never calls get. Values are
   * obtained only during injectMembers.
   */
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  /**
   * Parameter order here fixes the order expected by create, and create passes its arguments
   * straight through.
   */
  public PastInspectionsV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Static factory returning a new injector over the same six providers. It holds no cache, so
   * each call yields a separate object.
   */
  public static MembersInjector<PastInspectionsV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PastInspectionsV3_MembersInjector(vehicleInspectionServiceProvider, multiDealerCustomServicesProvider, vehiclePickUpDropOffServiceProvider, inbox2ServiceProvider, vehicleInspectionServiceV2Provider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(PastInspectionsV3 instance) {
    // The six fields are set strictly in this sequence. If any provider's get throws, the fields
    // before it are already assigned and the rest keep their earlier values. A null instance gives
    // NullPointerException at the first assignment, once the first provider has run.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * The static setters let a single field be assigned from an existing value, bypassing the
   * providers entirely. Each one just stores its argument, null included.
   */
  public static void injectVehicleInspectionService(PastInspectionsV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectMultiDealerCustomServices(PastInspectionsV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * Sets the pick-up and drop-off service, the one dependency the other injectors in this package
   * do not set.
   */
  public static void injectVehiclePickUpDropOffService(PastInspectionsV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectInbox2Service(PastInspectionsV3 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectVehicleInspectionServiceV2(PastInspectionsV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }

  public static void injectCustomerInterface(PastInspectionsV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
