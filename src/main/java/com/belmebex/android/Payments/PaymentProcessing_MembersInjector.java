/*
 * Sets a PaymentProcessing instance's two payment service fields from Dagger providers. The
 * providers are kept from construction or create and are read only inside injectMembers. That
 * method hands each value to a static inject method, which can also be used alone.
 */
package com.belmebex.android.Payments;

import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.multiDealerServices.BelmebexPaymentsServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentProcessing_MembersInjector implements MembersInjector<PaymentProcessing> {
  private final Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

  private final Provider<BelmebexPaymentsServices> belmebexPaymentsServicesProvider;

  public PaymentProcessing_MembersInjector(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<BelmebexPaymentsServices> belmebexPaymentsServicesProvider) {
    this.multiDealerPaymentServicesProvider = multiDealerPaymentServicesProvider;
    this.belmebexPaymentsServicesProvider = belmebexPaymentsServicesProvider;
  }

  public static MembersInjector<PaymentProcessing> create(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider,
      Provider<BelmebexPaymentsServices> belmebexPaymentsServicesProvider) {
    return new PaymentProcessing_MembersInjector(multiDealerPaymentServicesProvider, belmebexPaymentsServicesProvider);
  }

  @Override
  public void injectMembers(PaymentProcessing instance) {
    // Both providers are queried on every injection, and the fields are filled in this order.
    injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
    injectBelmebexPaymentsServices(instance, belmebexPaymentsServicesProvider.get());
  }

  public static void injectMultiDealerPaymentServices(PaymentProcessing instance,
      MultiDealerPaymentServices multiDealerPaymentServices) {
    // The field is written directly, so it cannot be private in PaymentProcessing.
    instance.multiDealerPaymentServices = multiDealerPaymentServices;
  }

  public static void injectBelmebexPaymentsServices(PaymentProcessing instance,
      BelmebexPaymentsServices belmebexPaymentsServices) {
    instance.belmebexPaymentsServices = belmebexPaymentsServices;
  }
}
