/*
 * Sets the three injected fields of CustomerVehicleActivity from Dagger providers. The constructor
 * or create stores one Provider per field. injectMembers pulls a value from each provider and
 * passes it to the matching static setter, in the order vehicle inspection service, inbox service,
 * multi-dealer services. The setters write the activity's fields directly, so those fields must be
 * visible from this package.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerVehicleActivity_MembersInjector implements MembersInjector<CustomerVehicleActivity> {

    private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

    private final Provider<Inbox2Service> inbox2ServiceProvider;

    private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

    public CustomerVehicleActivity_MembersInjector(
            Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
            Provider<Inbox2Service> inbox2ServiceProvider,
            Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
        this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
        this.inbox2ServiceProvider = inbox2ServiceProvider;
        this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<CustomerVehicleActivity> create(
            Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
            Provider<Inbox2Service> inbox2ServiceProvider,
            Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
        return new CustomerVehicleActivity_MembersInjector(
                vehicleInspectionServiceProvider,
                inbox2ServiceProvider,
                multiDealerCustomServicesProvider
        );
    }

    @Override
    public void injectMembers(CustomerVehicleActivity instance) {
        // The providers are queried on every injectMembers call, so injecting the same activity
        // twice fetches the values again and overwrites the fields.
        injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
        injectInbox2Service(instance, inbox2ServiceProvider.get());
        injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    }

    /**
     * Can be called on its own to set just this one dependency on an activity.
     */
    public static void injectVehicleInspectionService(
            CustomerVehicleActivity instance, VehicleInspectionService vehicleInspectionService) {
        instance.vehicleInspectionService = vehicleInspectionService;
    }

    public static void injectInbox2Service(
            CustomerVehicleActivity instance, Inbox2Service inbox2Service) {
        instance.inbox2Service = inbox2Service;
    }

    public static void injectMultiDealerCustomServices(
            CustomerVehicleActivity instance, MultiDealerCustomServices multiDealerCustomServices) {
        instance.multiDealerCustomServices = multiDealerCustomServices;
    }
}
