/*
 * Dagger MembersInjector for VehicleSearchV3. It holds one Provider and, on injectMembers, fetches
 * a service from it and assigns it straight to the target's package-visible
 * multiDealerCustomServices field.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSearchV3_MembersInjector implements MembersInjector<VehicleSearchV3> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  public VehicleSearchV3_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  public static MembersInjector<VehicleSearchV3> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    return new VehicleSearchV3_MembersInjector(multiDealerCustomServicesProvider);
  }

  @Override
  public void injectMembers(VehicleSearchV3 instance) {
    // Provider.get() is called on each injection, so whether instances are shared depends on the
    // provider's binding.
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  public static void injectMultiDealerCustomServices(VehicleSearchV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    // Static, so this single field can be set without building the injector.
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
