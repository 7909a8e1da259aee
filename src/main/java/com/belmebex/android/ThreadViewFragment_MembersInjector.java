/*
 * Fills four service fields of a ThreadViewFragment from Providers held since construction.
 * injectMembers calls get() on each provider and hands the result to a matching static setter,
 * which assigns the fragment's field directly. The static setters can also be called alone with
 * ready-made values, skipping the providers.
 */
package com.belmebex.android;

import com.belmebex.android.services.GenericSearchService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadViewFragment_MembersInjector implements MembersInjector<ThreadViewFragment> {
  /**
   * Providers are only asked for a value inside injectMembers, so each injection gets whatever the
   * provider returns at that moment, not at construction.
   */
  private final Provider<GenericSearchService> genericSearchServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public ThreadViewFragment_MembersInjector(
      Provider<GenericSearchService> genericSearchServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.genericSearchServiceProvider = genericSearchServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Only wraps the constructor; same result as calling new with the same providers.
   */
  public static MembersInjector<ThreadViewFragment> create(
      Provider<GenericSearchService> genericSearchServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new ThreadViewFragment_MembersInjector(genericSearchServiceProvider, inbox2ServiceProvider, vehiclePickUpDropOffServiceProvider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadViewFragment instance) {
    // Each get() runs just before its assignment, in field order, so if a provider throws, earlier
    // fields are already set and later ones stay as they were.
    injectGenericSearchService(instance, genericSearchServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is; the field
   * must be visible to this package-level class.
   */
  public static void injectGenericSearchService(
      ThreadViewFragment instance, GenericSearchService genericSearchService) {
    instance.genericSearchService = genericSearchService;
  }

  public static void injectInbox2Service(ThreadViewFragment instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectVehiclePickUpDropOffService(ThreadViewFragment instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectCustomerInterface(ThreadViewFragment instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
