/*
 * Fills the two service fields of an OfflineSignatureSyncer from Dagger providers. The injector
 * keeps one Provider per field, and injectMembers calls get() on each one. It writes each result
 * through a static helper, which assigns the package-private field directly and therefore has to
 * sit in the same package. create builds the same object as the constructor.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineSignatureSyncer_MembersInjector implements MembersInjector<OfflineSignatureSyncer> {
  private final Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public OfflineSignatureSyncer_MembersInjector(
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.pdoUploadSignatureServiceProvider = pdoUploadSignatureServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<OfflineSignatureSyncer> create(
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new OfflineSignatureSyncer_MembersInjector(
        pdoUploadSignatureServiceProvider, vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(OfflineSignatureSyncer instance) {
    // Each injectMembers call asks the providers again, so the providers' scope decides whether
    // instances are shared.
    injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance.
   */
  public static void injectPdoUploadSignatureService(
      OfflineSignatureSyncer instance, PdoUploadSignatureService pdoUploadSignatureService) {
    instance.pdoUploadSignatureService = pdoUploadSignatureService;
  }

  public static void injectVehiclePickUpDropOffService(
      OfflineSignatureSyncer instance, VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
