/*
 * Sets the two injected fields of a PickupCustomerSearchV3 through Dagger's MembersInjector. The
 * providers captured at construction are queried in injectMembers, and the static setters write
 * the results. Injection must be complete before the activity starts a search, because
 * getSearchResult dereferences customerInterface.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupCustomerSearchV3_MembersInjector implements MembersInjector<PickupCustomerSearchV3> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PickupCustomerSearchV3_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  public static MembersInjector<PickupCustomerSearchV3> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PickupCustomerSearchV3_MembersInjector(multiDealerCustomServicesProvider, customerInterfaceProvider);
  }

  /**
   * Multi-dealer services are resolved first, then the customer interface. An exception from the
   * first provider leaves both fields unset.
   */
  @Override
  public void injectMembers(PickupCustomerSearchV3 instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectMultiDealerCustomServices(PickupCustomerSearchV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * Assigns the value as given, with no null check, so a null here would surface only when a
   * search is attempted.
   */
  public static void injectCustomerInterface(PickupCustomerSearchV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
