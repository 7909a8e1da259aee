/*
 * Gives a ServiceCartEntryFragment its ServiceCartRestService through Dagger's MembersInjector
 * contract. create wraps a Provider, and injectMembers asks that Provider for an instance on each
 * injection. The static setter then writes the instance straight into the fragment's field, so
 * that field has to stay non-private and in this package.
 */
package com.belmebex.android.serviceCart.fragments;

import com.belmebex.android.serviceCart.services.ServiceCartRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceCartEntryFragment_MembersInjector implements MembersInjector<ServiceCartEntryFragment> {
  private final Provider<ServiceCartRestService> serviceCartRestServiceProvider;

  public ServiceCartEntryFragment_MembersInjector(
      Provider<ServiceCartRestService> serviceCartRestServiceProvider) {
    this.serviceCartRestServiceProvider = serviceCartRestServiceProvider;
  }

  public static MembersInjector<ServiceCartEntryFragment> create(
      Provider<ServiceCartRestService> serviceCartRestServiceProvider) {
    return new ServiceCartEntryFragment_MembersInjector(serviceCartRestServiceProvider);
  }

  @Override
  public void injectMembers(ServiceCartEntryFragment instance) {
    // The Provider is asked again on every injection, so whether fragments share one service
    // instance depends on how that Provider is scoped.
    injectServiceCartRestService(instance, serviceCartRestServiceProvider.get());
  }

  public static void injectServiceCartRestService(ServiceCartEntryFragment instance,
      ServiceCartRestService serviceCartRestService) {
    instance.serviceCartRestService = serviceCartRestService;
  }
}
