/*
 * Fills four service fields of a navigation activity from Dagger providers. The constructor or
 * create only stores the providers. injectMembers later resolves each one and passes the result to
 * a static setter, which assigns the field directly. The order is fixed: pickup/drop-off,
 * multi-dealer, dealer interface, then loaner.
 */
package com.belmebex.android;

import com.belmebex.android.services.LoanerService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is some code that is generated and added to the source. You should not modify this code.
 */
public final class NavBarActivity_MembersInjector implements MembersInjector<NavBarActivity> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  private final Provider<LoanerService> loanerServiceProvider;

  /**
   * Parameter order must match both create and the field order; the providers stay unresolved
   * until injection.
   */
  public NavBarActivity_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<LoanerService> loanerServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
    this.loanerServiceProvider = loanerServiceProvider;
  }

  public static MembersInjector<NavBarActivity> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<LoanerService> loanerServiceProvider) {
    return new NavBarActivity_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, dealerInterfaceProvider, loanerServiceProvider);
  }

  @Override
  public void injectMembers(NavBarActivity instance) {
    // One get() per provider per call. If a get() throws, the fields assigned above it stay set
    // and those below keep their previous values.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
    injectLoanerService(instance, loanerServiceProvider.get());
  }

  /**
   * Static so a caller can set the field without providers; the activity's field must be reachable
   * from this package for the direct write to compile.
   */
  public static void injectVehiclePickUpDropOffService(NavBarActivity instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(NavBarActivity instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(NavBarActivity instance, DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }

  public static void injectLoanerService(NavBarActivity instance, LoanerService loanerService) {
    instance.loanerService = loanerService;
  }
}
