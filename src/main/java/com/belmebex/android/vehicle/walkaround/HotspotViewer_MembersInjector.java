/*
 * Fills the two service fields of a HotspotViewer from providers given at construction. The
 * injector keeps only the providers, so nothing is resolved until injectMembers runs. That method
 * calls get() once on each provider and passes each result to a static setter, which writes the
 * field directly.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotspotViewer_MembersInjector implements MembersInjector<HotspotViewer> {
  private final Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public HotspotViewer_MembersInjector(
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.pdoUploadSignatureServiceProvider = pdoUploadSignatureServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<HotspotViewer> create(
      Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new HotspotViewer_MembersInjector(
        pdoUploadSignatureServiceProvider, vehicleInspectionServiceV2Provider);
  }

  /**
   * Assigns the signature service first, then the inspection service. If the first get() throws,
   * the second field is left as it was. Each call overwrites both fields with fresh provider
   * results.
   */
  @Override
  public void injectMembers(HotspotViewer instance) {
    injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Static so one field can be set without building an injector; the value is stored as passed,
   * null included.
   */
  public static void injectPdoUploadSignatureService(
      HotspotViewer instance,
      PdoUploadSignatureService pdoUploadSignatureService) {
    instance.pdoUploadSignatureService = pdoUploadSignatureService;
  }

  public static void injectVehicleInspectionServiceV2(
      HotspotViewer instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
