/*
 * Fills the six injected fields of a PdoTripDetailsV3 instance through Dagger's MembersInjector
 * contract. The constructor, or the equivalent static create factory, keeps one Provider for each
 * dependency. injectMembers calls get on each provider in turn and passes the result to the
 * matching static setter, which writes the instance field directly. Because the setters are static
 * and assign non-private fields, one of them can also be called alone to set a single dependency
 * without building the injector.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoTripDetailsV3_MembersInjector implements MembersInjector<PdoTripDetailsV3> {
  /**
   * Providers are held instead of resolved values, so a fresh get call happens on each
   * injectMembers. Whether that returns a new object or a shared one depends on how the provider's
   * binding is scoped.
   */
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PdoTripDetailsV3_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.pdoUploadSignatureServiceProvider = pdoUploadSignatureServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Same as calling the constructor. Every parameter is positional, but each one has a different
   * Provider type, so a swapped pair of arguments fails to compile instead of wiring the wrong
   * service.
   */
  public static MembersInjector<PdoTripDetailsV3> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PdoTripDetailsV3_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, pdoUploadSignatureServiceProvider, inbox2ServiceProvider, dealerInterfaceProvider, customerInterfaceProvider);
  }

  /**
   * Resolves the dependencies one after another in this order. If a provider's get throws, the
   * fields assigned before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(PdoTripDetailsV3 instance) {
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * A plain field assignment with no null check, so passing null leaves the target's field null;
   * the same holds for the other five setters below.
   */
  public static void injectVehiclePickUpDropOffService(PdoTripDetailsV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(PdoTripDetailsV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectPdoUploadSignatureService(PdoTripDetailsV3 instance,
      PdoUploadSignatureService pdoUploadSignatureService) {
    instance.pdoUploadSignatureService = pdoUploadSignatureService;
  }

  public static void injectInbox2Service(PdoTripDetailsV3 instance, Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectDealerInterface(PdoTripDetailsV3 instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }

  public static void injectCustomerInterface(PdoTripDetailsV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
