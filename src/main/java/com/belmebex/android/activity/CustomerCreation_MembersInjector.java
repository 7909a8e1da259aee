package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCreation_MembersInjector implements MembersInjector<CustomerCreation> {

    private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

    public CustomerCreation_MembersInjector(Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
        this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    }

    public static MembersInjector<CustomerCreation> create(
            Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
        return new CustomerCreation_MembersInjector(vehicleInspectionServiceProvider);
    }

    @Override
    public void injectMembers(CustomerCreation instance) {
        // The provider is asked for a value on every injectMembers call.
        injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    }

    /**
     * The field is assigned directly, so it must stay non-private and in this package.
     */
    public static void injectVehicleInspectionService(CustomerCreation instance,
            VehicleInspectionService vehicleInspectionService) {
        instance.vehicleInspectionService = vehicleInspectionService;
    }
}
