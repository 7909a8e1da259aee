/*
 * Implements Dagger's MembersInjector for CustomerCreation. It holds one Provider per injected
 * field, and injectMembers assigns vehicleInspectionService and then customerInterface from a
 * fresh get on each provider. The static inject methods set a single field directly and need no
 * instance of this class.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCreation_MembersInjector implements MembersInjector<CustomerCreation> {

    private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

    private final Provider<CustomerInterface> customerInterfaceProvider;

    public CustomerCreation_MembersInjector(Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
            Provider<CustomerInterface> customerInterfaceProvider) {
        this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
        this.customerInterfaceProvider = customerInterfaceProvider;
    }

    /**
     * Factory equivalent to the constructor; it only wraps the two providers.
     */
    public static MembersInjector<CustomerCreation> create(
            Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
            Provider<CustomerInterface> customerInterfaceProvider) {
        return new CustomerCreation_MembersInjector(vehicleInspectionServiceProvider, customerInterfaceProvider);
    }

    @Override
    public void injectMembers(CustomerCreation instance) {
        // Each get may return a new or a shared object, depending on how the provider is bound;
        // the fields are simply overwritten.
        injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
        injectCustomerInterface(instance, customerInterfaceProvider.get());
    }

    public static void injectVehicleInspectionService(CustomerCreation instance,
            VehicleInspectionService vehicleInspectionService) {
        instance.vehicleInspectionService = vehicleInspectionService;
    }

    public static void injectCustomerInterface(CustomerCreation instance,
            CustomerInterface customerInterface) {
        instance.customerInterface = customerInterface;
    }
}
