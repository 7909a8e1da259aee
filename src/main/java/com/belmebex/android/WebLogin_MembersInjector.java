/*
 * Fills four fields of a WebLogin from four Providers captured at construction: a REST service, a
 * multi-dealer service, a java.net CookieManager and a DealerInterface. injectMembers pulls one
 * value from each provider in a fixed order and passes it to the matching static setter, which
 * only assigns the field. Each setter can also be called alone with a value already obtained, so a
 * maintainer adding a dependency must add a provider, a constructor and create parameter, a setter
 * and a line in injectMembers together.
 */
package com.belmebex.android;

import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

public final class WebLogin_MembersInjector implements MembersInjector<WebLogin> {
  private final Provider<BelmeBexRestService> belmeBexRestServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  /**
   * The constructor keeps the providers as given, and injectMembers later calls get on each of
   * them without any check.
   */
  public WebLogin_MembersInjector(
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.belmeBexRestServiceProvider = belmeBexRestServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  public static MembersInjector<WebLogin> create(
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new WebLogin_MembersInjector(belmeBexRestServiceProvider, multiDealerCustomServicesProvider, cookieManagerProvider, dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(WebLogin instance) {
    // Every provider is queried once per injectMembers call, so whether repeated injections reuse
    // the same objects depends on the providers themselves.
    injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  public static void injectBelmeBexRestService(WebLogin instance,
      BelmeBexRestService belmeBexRestService) {
    instance.belmeBexRestService = belmeBexRestService;
  }

  public static void injectMultiDealerCustomServices(WebLogin instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  /**
   * The field receives the java.net CookieManager named in the imports, not a webkit one.
   */
  public static void injectCookieManager(WebLogin instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectDealerInterface(WebLogin instance, DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }
}
