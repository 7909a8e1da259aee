/*
 * Injects three dependencies into a PaymentRequestFragment for Dagger. The constructor or create
 * stores three providers. injectMembers takes one object from each provider and hands it to a
 * static helper, which assigns the matching fragment field. The fragment is built elsewhere, and
 * its fields stay as they were until injectMembers runs on it. Each call to injectMembers calls
 * get() once on each of the three providers, in this order: custom services, payment services,
 * customer interface.
 */
package com.belmebex.android.Payments.fragments;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRequestFragment_MembersInjector implements MembersInjector<PaymentRequestFragment> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PaymentRequestFragment_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.multiDealerPaymentServicesProvider = multiDealerPaymentServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PaymentRequestFragment> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PaymentRequestFragment_MembersInjector(multiDealerCustomServicesProvider, multiDealerPaymentServicesProvider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(PaymentRequestFragment instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * Each static helper writes one fragment field directly, so that field must be visible from this
   * package. A helper can also be called alone to set one dependency, for example a test double,
   * without touching the other two.
   */
  public static void injectMultiDealerCustomServices(PaymentRequestFragment instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectMultiDealerPaymentServices(PaymentRequestFragment instance,
      MultiDealerPaymentServices multiDealerPaymentServices) {
    instance.multiDealerPaymentServices = multiDealerPaymentServices;
  }

  public static void injectCustomerInterface(PaymentRequestFragment instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
