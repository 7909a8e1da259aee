/*
 * Fills the three @Inject fields of VehicleCustomerSearch from Dagger providers; the activity
 * triggers this through its app component in onCreate. On every call, injectMembers asks each
 * provider for a value and assigns it with the matching static inject method. Each of those
 * methods can also be used alone to set one field. The assignments write package-private fields
 * directly, so this class has to stay in the activity's package.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleCustomerSearch_MembersInjector implements MembersInjector<VehicleCustomerSearch> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public VehicleCustomerSearch_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor; the injector keeps no state
   * beyond the three providers.
   */
  public static MembersInjector<VehicleCustomerSearch> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new VehicleCustomerSearch_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(VehicleCustomerSearch instance) {
    // Each field is set independently of the others. Whether get returns a shared or a new
    // instance depends on the provider's binding.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectVehicleInspectionService(VehicleCustomerSearch instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VehicleCustomerSearch instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectCustomerInterface(VehicleCustomerSearch instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
