/*
 * Fills five service fields of a MessageViewActivityV2 from javax.inject providers, following
 * Dagger's MembersInjector contract. The providers are captured once, through the constructor or
 * create, and kept for the injector's lifetime. Each injectMembers call then asks every provider
 * for a value and passes it to the matching static setter. The setters write straight into the
 * activity's fields, so those fields must be reachable from this package. A setter can also be
 * called alone to set one dependency without a provider.
 */
package com.belmebex.android;

import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageViewActivityV2_MembersInjector implements MembersInjector<MessageViewActivityV2> {
  /**
   * One provider per injected field. None is checked for null here, so a null provider only fails
   * when injectMembers calls get on it.
   */
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public MessageViewActivityV2_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.communicationAggregatorServiceProvider = communicationAggregatorServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. The arguments go to the constructor in the same order.
   */
  public static MembersInjector<MessageViewActivityV2> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new MessageViewActivityV2_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, inbox2ServiceProvider, communicationAggregatorServiceProvider, customerInterfaceProvider);
  }

  /**
   * Calls get on every provider at each injection, so whether the activity receives a new or a
   * shared object depends on how each binding is scoped. Fields are set in declaration order, and
   * a second call overwrites all five.
   */
  @Override
  public void injectMembers(MessageViewActivityV2 instance) {
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(MessageViewActivityV2 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    // Plain assignment that replaces any earlier value, including with null, since the argument is
    // not checked.
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(MessageViewActivityV2 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectInbox2Service(MessageViewActivityV2 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectCommunicationAggregatorService(MessageViewActivityV2 instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }

  public static void injectCustomerInterface(MessageViewActivityV2 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
