/*
 * Fills PaymentSuccessfulActivity's payment service field from a provider. create builds the
 * injector, and injectMembers pulls an instance and hands it to the static setter. The setter
 * writes the activity's field directly, so that field must stay non-private and in this package.
 */
package com.belmebex.android.Payments;

import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessfulActivity_MembersInjector implements MembersInjector<PaymentSuccessfulActivity> {
  private final Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

  public PaymentSuccessfulActivity_MembersInjector(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider) {
    this.multiDealerPaymentServicesProvider = multiDealerPaymentServicesProvider;
  }

  public static MembersInjector<PaymentSuccessfulActivity> create(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider) {
    return new PaymentSuccessfulActivity_MembersInjector(multiDealerPaymentServicesProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessfulActivity instance) {
    // The provider is asked again on every call, so each activity gets whatever the provider
    // returns at that moment.
    injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
  }

  public static void injectMultiDealerPaymentServices(
      PaymentSuccessfulActivity instance, MultiDealerPaymentServices multiDealerPaymentServices) {
    instance.multiDealerPaymentServices = multiDealerPaymentServices;
  }
}
