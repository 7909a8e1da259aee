/*
 * Sets the two injected fields of SettingsAndHelp from providers. injectMembers asks each provider
 * for a value on every call, so whether instances are shared depends on each provider's scope. The
 * static injectors write the package-private fields directly, which is why this class sits in the
 * same package. create and the constructor only store the providers.
 */
package com.belmebex.android;

import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAndHelp_MembersInjector implements MembersInjector<SettingsAndHelp> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsAndHelp_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<Gson> gsonProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingsAndHelp> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<Gson> gsonProvider) {
    return new SettingsAndHelp_MembersInjector(vehiclePickUpDropOffServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SettingsAndHelp instance) {
    // The service is set first and then Gson; neither value is checked for null here.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(
      SettingsAndHelp instance, VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectGson(SettingsAndHelp instance, Gson gson) {
    instance.gson = gson;
  }
}
