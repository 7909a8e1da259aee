/*
 * Fills the four service fields of a PastInspectionsCalendarV3 from Dagger providers. The
 * constructor or create stores one Provider per field. injectMembers then calls each provider's
 * get once, in field order, and passes the result to the matching static inject method, which
 * writes the field directly. Those target fields must stay reachable from this package, because
 * they are assigned without setters.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastInspectionsCalendarV3_MembersInjector implements MembersInjector<PastInspectionsCalendarV3> {
  /**
   * Holding a Provider instead of a service means no value is fetched until injectMembers runs.
   */
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public PastInspectionsCalendarV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  /**
   * Gives the same result as the constructor. The four arguments follow the constructor's order,
   * and their distinct Provider types make a swapped pair fail to compile.
   */
  public static MembersInjector<PastInspectionsCalendarV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new PastInspectionsCalendarV3_MembersInjector(vehicleInspectionServiceProvider, inbox2ServiceProvider, multiDealerCustomServicesProvider, vehicleInspectionServiceV2Provider);
  }

  @Override
  public void injectMembers(PastInspectionsCalendarV3 instance) {
    // Fields are set one by one in this order. If a get throws, the fields set before it keep
    // their new values and the later ones are left as they were. A null instance throws
    // NullPointerException here, after the first provider has already been queried.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Each static inject method sets one field from a value already in hand, so a single dependency
   * can be set without going through a provider.
   */
  public static void injectVehicleInspectionService(PastInspectionsCalendarV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectInbox2Service(PastInspectionsCalendarV3 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectMultiDealerCustomServices(PastInspectionsCalendarV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectVehicleInspectionServiceV2(PastInspectionsCalendarV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
