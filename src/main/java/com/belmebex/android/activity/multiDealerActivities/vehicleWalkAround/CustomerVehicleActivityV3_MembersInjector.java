/*
 * Supplies the six service dependencies of a CustomerVehicleActivityV3: multi-dealer services,
 * both inspection service versions, the inbox service, the customer REST interface and the
 * communication aggregator. The constructor or create captures one provider per service in that
 * order. injectMembers then walks the same order, calling get() on each provider and passing the
 * value to a static setter that assigns the matching field. Because assignment is sequential, a
 * provider that throws leaves the earlier fields set and the later ones null. Each static setter
 * can also be used on its own to set one field.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider field is final and set once in the constructor, so the sources of the six services
 * never change for a given injector.
 */
public final class CustomerVehicleActivityV3_MembersInjector implements MembersInjector<CustomerVehicleActivityV3> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

  /**
   * All six parameters are provider types passed positionally, and this order must match the one
   * used by create and by its callers.
   */
  public CustomerVehicleActivityV3_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.communicationAggregatorServiceProvider = communicationAggregatorServiceProvider;
  }

  /**
   * Only forwards the six providers, unchanged and in the same order, to the constructor.
   */
  public static MembersInjector<CustomerVehicleActivityV3> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    return new CustomerVehicleActivityV3_MembersInjector(multiDealerCustomServicesProvider, vehicleInspectionServiceProvider, inbox2ServiceProvider, vehicleInspectionServiceV2Provider, customerInterfaceProvider, communicationAggregatorServiceProvider);
  }

  /**
   * Every call fetches fresh values from all six providers, so whether repeated injections share
   * service objects depends on how each provider is bound.
   */
  @Override
  public void injectMembers(CustomerVehicleActivityV3 instance) {
    // Multi-dealer services are set first, so they are the only field already assigned if the
    // inspection service provider fails.
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    // Last assignment; if any earlier provider throws, this field stays null.
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
  }

  /**
   * Each setter writes a field of CustomerVehicleActivityV3 directly, which requires that field to
   * be non-private and in this package.
   */
  public static void injectMultiDealerCustomServices(CustomerVehicleActivityV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * VehicleInspectionService and VehicleInspectionServiceV2 are separate types, so each has its
   * own provider and its own setter.
   */
  public static void injectVehicleInspectionService(CustomerVehicleActivityV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  /**
   * Setting one field this way leaves the other five unchanged.
   */
  public static void injectInbox2Service(CustomerVehicleActivityV3 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectVehicleInspectionServiceV2(CustomerVehicleActivityV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }

  public static void injectCustomerInterface(CustomerVehicleActivityV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }

  /**
   * Assigns the communication aggregator without reading any of the other five fields.
   */
  public static void injectCommunicationAggregatorService(CustomerVehicleActivityV3 instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }
}
