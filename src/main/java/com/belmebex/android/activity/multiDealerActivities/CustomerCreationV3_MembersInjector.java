/*
 * Injects the multi-dealer services and the customer REST interface into a CustomerCreationV3
 * instance. Both providers are fixed at construction, and injectMembers fetches the multi-dealer
 * service first, then the customer interface, assigning each through its static setter. A provider
 * that throws on get() leaves the second field unset if it is the first one.
 */
package com.belmebex.android.activity.multiDealerActivities;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCreationV3_MembersInjector implements MembersInjector<CustomerCreationV3> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public CustomerCreationV3_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Only forwards the two providers, in the same order, to the constructor.
   */
  public static MembersInjector<CustomerCreationV3> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new CustomerCreationV3_MembersInjector(multiDealerCustomServicesProvider, customerInterfaceProvider);
  }

  /**
   * Both fields remain null on the instance until this runs.
   */
  @Override
  public void injectMembers(CustomerCreationV3 instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectMultiDealerCustomServices(CustomerCreationV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * Works only because CustomerCreationV3 keeps this field non-private in the same package.
   */
  public static void injectCustomerInterface(CustomerCreationV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
