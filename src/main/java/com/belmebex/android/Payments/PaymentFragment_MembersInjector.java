/*
 * Sets a PaymentFragment's three service fields from Dagger providers. The providers are stored at
 * construction, either directly or through create, and are queried only when injectMembers runs.
 * That method passes each provider's value to the matching static inject method. Those static
 * methods can also be called on their own to set a single field.
 */
package com.belmebex.android.Payments;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PaymentFragment_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.multiDealerPaymentServicesProvider = multiDealerPaymentServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PaymentFragment_MembersInjector(multiDealerCustomServicesProvider, multiDealerPaymentServicesProvider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Each call to get happens at injection time, so what a fragment receives depends on each
    // provider's scoping. The fields are filled in the order listed here.
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectMultiDealerCustomServices(PaymentFragment instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    // The field is assigned directly, so it must be visible from this package, which rules out
    // private.
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectMultiDealerPaymentServices(PaymentFragment instance,
      MultiDealerPaymentServices multiDealerPaymentServices) {
    instance.multiDealerPaymentServices = multiDealerPaymentServices;
  }

  public static void injectCustomerInterface(PaymentFragment instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
