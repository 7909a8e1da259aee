/*
 * Builds a GoogleApiClient configured for the LocationServices API from the Application that
 * AppModule provides.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

@Module(includes = AppModule.class)
public class LocationModule {

    @Provides
    GoogleApiClient googleApiClient(Application app) {

        // The client comes back unconnected, and each request builds a new one, so every holder
        // connects its own.
        return new GoogleApiClient.Builder(app)
                .addApi(LocationServices.API)
                .build();

    }
}
