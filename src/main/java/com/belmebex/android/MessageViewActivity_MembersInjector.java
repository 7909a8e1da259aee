/*
 * Sets the five service dependencies of a MessageViewActivity from providers, the same way the V2
 * injector does for its activity. Providers are stored when the injector is built and are not read
 * until injectMembers runs. At that point each one supplies a value that a static setter assigns
 * to the activity's field of the same type. The setters are public and static, so code in the same
 * package can assign one field directly.
 */
package com.belmebex.android;

import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the five final providers, so one injector can be reused for many activity
 * instances.
 */
public final class MessageViewActivity_MembersInjector implements MembersInjector<MessageViewActivity> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

  /**
   * Each provider is read once per injectMembers call, never at construction, so a provider that
   * cannot yet supply its value only fails during injection.
   */
  private final Provider<CustomerInterface> customerInterfaceProvider;

  public MessageViewActivity_MembersInjector(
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
   * Factory equivalent to calling the constructor. The result is exposed as
   * MembersInjector<MessageViewActivity> rather than as the concrete class.
   */
  public static MembersInjector<MessageViewActivity> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new MessageViewActivity_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, inbox2ServiceProvider, communicationAggregatorServiceProvider, customerInterfaceProvider);
  }

  /**
   * Resolves and assigns dependencies one at a time. If a provider throws, the fields before it
   * are already set and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(MessageViewActivity instance) {
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(MessageViewActivity instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(MessageViewActivity instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectInbox2Service(MessageViewActivity instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectCommunicationAggregatorService(MessageViewActivity instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }

  /**
   * Direct field write with no check. Calling it after injectMembers overrides the
   * provider-supplied value.
   */
  public static void injectCustomerInterface(MessageViewActivity instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
