/*
 * Fills the three @Inject fields of ForcePasswordChange from providers kept since construction.
 * Each injectMembers call takes one get() from each provider, in the order REST service,
 * multi-dealer services, dealer interface. Each value goes to a static setter that writes the
 * field directly, so those fields must stay non-private. create is a static factory that only
 * calls the constructor.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ForcePasswordChange_MembersInjector implements MembersInjector<ForcePasswordChange> {
  /**
   * Providers are stored rather than values, so each injection asks them again; whether that
   * returns a new instance depends on the provider.
   */
  private final Provider<BelmeBexRestService> belmeBexRestServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  public ForcePasswordChange_MembersInjector(
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.belmeBexRestServiceProvider = belmeBexRestServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  public static MembersInjector<ForcePasswordChange> create(
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new ForcePasswordChange_MembersInjector(belmeBexRestServiceProvider, multiDealerCustomServicesProvider, dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(ForcePasswordChange instance) {
    injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  /**
   * Each static setter writes one field on its own, without touching the other two.
   */
  public static void injectBelmeBexRestService(ForcePasswordChange instance,
      BelmeBexRestService belmeBexRestService) {
    instance.belmeBexRestService = belmeBexRestService;
  }

  public static void injectMultiDealerCustomServices(ForcePasswordChange instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(ForcePasswordChange instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }
}
