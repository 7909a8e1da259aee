/*
 * Injects the multi-dealer services and VehicleInspectionServiceV2 into a MultiUserWalkaround
 * instance. The two providers are stored at construction, and injectMembers reads the multi-dealer
 * provider first and the V2 provider second, handing each value to a static setter. If the first
 * provider fails, the V2 field stays unset.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the two providers; the services themselves are obtained when injection runs.
 */
public final class MultiUserWalkaround_MembersInjector implements MembersInjector<MultiUserWalkaround> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public MultiUserWalkaround_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  /**
   * Forwards both providers, in the same order, to the constructor.
   */
  public static MembersInjector<MultiUserWalkaround> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new MultiUserWalkaround_MembersInjector(multiDealerCustomServicesProvider, vehicleInspectionServiceV2Provider);
  }

  /**
   * Both fields on the instance are null until this runs.
   */
  @Override
  public void injectMembers(MultiUserWalkaround instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Works only because MultiUserWalkaround keeps this field non-private within the same package.
   */
  public static void injectMultiDealerCustomServices(MultiUserWalkaround instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * Can be called alone to replace just the V2 service on an instance.
   */
  public static void injectVehicleInspectionServiceV2(MultiUserWalkaround instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
