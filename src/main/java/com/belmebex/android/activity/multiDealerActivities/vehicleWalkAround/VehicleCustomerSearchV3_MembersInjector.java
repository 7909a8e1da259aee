/*
 * Supplies the search activity's two injected services. The constructor keeps one provider for
 * each, and injectMembers takes an instance from each provider and writes it straight into the
 * activity's customerInterface and multiDealerCustomServices fields. Those fields are
 * package-private, which lets this same-package class assign them. The activity requests injection
 * in onCreate before any search, so customerInterface is set by the time getSearchResult first
 * runs.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleCustomerSearchV3_MembersInjector implements MembersInjector<VehicleCustomerSearchV3> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public VehicleCustomerSearchV3_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  public static MembersInjector<VehicleCustomerSearchV3> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new VehicleCustomerSearchV3_MembersInjector(multiDealerCustomServicesProvider, customerInterfaceProvider);
  }

  /**
   * Provider.get is called on every injection, so whether two activities share a service depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(VehicleCustomerSearchV3 instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * The static setters let each field be set on its own, with no provider involved.
   */
  public static void injectMultiDealerCustomServices(VehicleCustomerSearchV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectCustomerInterface(VehicleCustomerSearchV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
