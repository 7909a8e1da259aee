/*
 * Sets the multiDealerCustomServices field of a NotificationDataFetcher from a stored provider,
 * taking one get() per injectMembers call. create only wraps the constructor, and the static
 * setter writes the field directly. The field must be set before fetchPdoEventV3 runs, which
 * NotificationDataFetcher's onCreate ensures by injecting first.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NotificationDataFetcher_MembersInjector implements MembersInjector<NotificationDataFetcher> {
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  public NotificationDataFetcher_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  public static MembersInjector<NotificationDataFetcher> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    return new NotificationDataFetcher_MembersInjector(multiDealerCustomServicesProvider);
  }

  @Override
  public void injectMembers(NotificationDataFetcher instance) {
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  public static void injectMultiDealerCustomServices(NotificationDataFetcher instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
