/*
 * Supplies GoogleApiClient from LocationModule: get() pulls the Application from its provider and
 * hands both to the static googleApiClient(), which rejects a null result.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides injections for location module.
 */
@SuppressWarnings({
    "raw"
})
public final class LocationModule_GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final LocationModule module;

  // Resolved at each get() rather than at construction, so the Application is read only when a
  // client is requested.
  private final Provider<Application> appProvider;

  public LocationModule_GoogleApiClientFactory(LocationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public GoogleApiClient get() {
    return googleApiClient(module, appProvider.get());
  }

  public static LocationModule_GoogleApiClientFactory create(LocationModule module,
      Provider<Application> appProvider) {
    return new LocationModule_GoogleApiClientFactory(module, appProvider);
  }

  public static GoogleApiClient googleApiClient(LocationModule instance, Application app) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.googleApiClient(app));
  }
}
