/*
 * Sets four service fields of a WalkaroundProcessor from providers kept by the injector.
 * injectMembers resolves each provider once per call and passes the value to a matching static
 * setter. That setter writes the field directly, so the fields must be reachable from this
 * package. Because only providers are stored, injecting the same instance twice replaces all four
 * fields.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkaroundProcessor_MembersInjector implements MembersInjector<WalkaroundProcessor> {
  /**
   * Kept unresolved; get() is called only when injectMembers runs.
   */
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public WalkaroundProcessor_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.pdoUploadSignatureServiceProvider = pdoUploadSignatureServiceProvider;
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  /**
   * The parameter order must match the constructor: pick-up/drop-off, signature, inspection,
   * inspection V2. Two inspection service types are passed side by side, so keep each in its own
   * slot.
   */
  public static MembersInjector<WalkaroundProcessor> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new WalkaroundProcessor_MembersInjector(
        vehiclePickUpDropOffServiceProvider, pdoUploadSignatureServiceProvider, vehicleInspectionServiceProvider, vehicleInspectionServiceV2Provider);
  }

  /**
   * Assigns pick-up/drop-off, signature, inspection and then inspection V2. If a get() throws, the
   * fields after it stay unchanged.
   */
  @Override
  public void injectMembers(WalkaroundProcessor instance) {
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Writes the value as passed, null included.
   */
  public static void injectVehiclePickUpDropOffService(WalkaroundProcessor instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectPdoUploadSignatureService(WalkaroundProcessor instance,
      PdoUploadSignatureService pdoUploadSignatureService) {
    instance.pdoUploadSignatureService = pdoUploadSignatureService;
  }

  public static void injectVehicleInspectionService(WalkaroundProcessor instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  /**
   * Sets only the V2 field; the separate inspection service field is left alone.
   */
  public static void injectVehicleInspectionServiceV2(WalkaroundProcessor instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
