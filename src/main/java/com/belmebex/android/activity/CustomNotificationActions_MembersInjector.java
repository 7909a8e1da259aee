/*
 * Assigns CustomNotificationActions' two injected fields. injectMembers takes a fresh value from
 * each Provider on every call and sets it through the static setters, which can also be called on
 * their own.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomNotificationActions_MembersInjector implements MembersInjector<CustomNotificationActions> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  public CustomNotificationActions_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  /**
   * Factory that only wraps the two providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<CustomNotificationActions> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new CustomNotificationActions_MembersInjector(
        multiDealerCustomServicesProvider, dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(CustomNotificationActions instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  public static void injectMultiDealerCustomServices(CustomNotificationActions instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    // Assigns the package-visible field directly, which is why the field cannot be private.
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(CustomNotificationActions instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }
}
