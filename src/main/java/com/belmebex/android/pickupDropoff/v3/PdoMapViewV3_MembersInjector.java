/*
 * Dagger member injector for PdoMapViewV3 that fills six @Inject service fields. The constructor,
 * or the static create factory, stores one provider per service; injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which assigns the field
 * directly. Those direct assignments need the target fields to be visible from this package. Each
 * static inject method can also be called alone to set one field.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoMapViewV3_MembersInjector implements MembersInjector<PdoMapViewV3> {
  /**
   * Providers are held instead of instances, so values are drawn at injection time, not when this
   * injector is built.
   */
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  /**
   * Keeps each provider as given; no provider is called until injectMembers runs.
   */
  public PdoMapViewV3_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.pdoUploadSignatureServiceProvider = pdoUploadSignatureServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.communicationAggregatorServiceProvider = communicationAggregatorServiceProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  /**
   * Static factory taking the same six providers in the same order as the constructor; it only
   * forwards them.
   */
  public static MembersInjector<PdoMapViewV3> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new PdoMapViewV3_MembersInjector(
        vehiclePickUpDropOffServiceProvider,
        pdoUploadSignatureServiceProvider,
        multiDealerCustomServicesProvider,
        inbox2ServiceProvider,
        communicationAggregatorServiceProvider,
        dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(PdoMapViewV3 instance) {
    // Each of the six providers is queried once per call, and its value goes to the matching field
    // through the static method below, in the order listed.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  /**
   * Each static inject method writes one field of the given instance and nothing else, replacing
   * any value already there.
   */
  public static void injectVehiclePickUpDropOffService(PdoMapViewV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  /**
   * Like the other inject methods, a null argument is stored as it is, since nothing here checks
   * it.
   */
  public static void injectPdoUploadSignatureService(PdoMapViewV3 instance,
      PdoUploadSignatureService pdoUploadSignatureService) {
    instance.pdoUploadSignatureService = pdoUploadSignatureService;
  }

  public static void injectMultiDealerCustomServices(PdoMapViewV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectInbox2Service(PdoMapViewV3 instance, Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectCommunicationAggregatorService(PdoMapViewV3 instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }

  public static void injectDealerInterface(PdoMapViewV3 instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }
}
