/*
 * Dagger members injector for ScReviewAttachment. It keeps a provider of ServiceCartRestService,
 * and on each injectMembers call it takes one instance from that provider and writes it into the
 * activity's serviceCartRestService field through the static helper.
 */
package com.belmebex.android.serviceCart.activities;

import com.belmebex.android.serviceCart.services.ServiceCartRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScReviewAttachment_MembersInjector implements MembersInjector<ScReviewAttachment> {
  private final Provider<ServiceCartRestService> serviceCartRestServiceProvider;

  public ScReviewAttachment_MembersInjector(
      Provider<ServiceCartRestService> serviceCartRestServiceProvider) {
    this.serviceCartRestServiceProvider = serviceCartRestServiceProvider;
  }

  public static MembersInjector<ScReviewAttachment> create(
      Provider<ServiceCartRestService> serviceCartRestServiceProvider) {
    return new ScReviewAttachment_MembersInjector(serviceCartRestServiceProvider);
  }

  @Override
  public void injectMembers(ScReviewAttachment instance) {
    // get() runs again on every injection, so whether activities share one service depends on the
    // provider's binding.
    injectServiceCartRestService(instance, serviceCartRestServiceProvider.get());
  }

  public static void injectServiceCartRestService(ScReviewAttachment instance,
      ServiceCartRestService serviceCartRestService) {
    instance.serviceCartRestService = serviceCartRestService;
  }
}
