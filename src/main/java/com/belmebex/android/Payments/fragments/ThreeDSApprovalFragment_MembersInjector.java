/*
 * Injects the payment services dependency into a ThreeDSApprovalFragment for Dagger. Each
 * injectMembers call asks the stored provider for one object, and the static helper assigns it to
 * the fragment's field.
 */
package com.belmebex.android.Payments.fragments;

import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeDSApprovalFragment_MembersInjector implements MembersInjector<ThreeDSApprovalFragment> {
  private final Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

  public ThreeDSApprovalFragment_MembersInjector(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider) {
    this.multiDealerPaymentServicesProvider = multiDealerPaymentServicesProvider;
  }

  public static MembersInjector<ThreeDSApprovalFragment> create(
      Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider) {
    return new ThreeDSApprovalFragment_MembersInjector(multiDealerPaymentServicesProvider);
  }

  @Override
  public void injectMembers(ThreeDSApprovalFragment instance) {
    injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be reachable from this package. Callers
   * can also use this helper alone to set the dependency by hand.
   */
  public static void injectMultiDealerPaymentServices(ThreeDSApprovalFragment instance,
      MultiDealerPaymentServices multiDealerPaymentServices) {
    instance.multiDealerPaymentServices = multiDealerPaymentServices;
  }
}
