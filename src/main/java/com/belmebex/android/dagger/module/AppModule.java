/*
 * Hands the Application given at construction to the Dagger graph, returning that same object
 * whenever an Application is requested, for example by LocationModule.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    Application mApplication;

    public AppModule(Application application) {

        this.mApplication = application;

    }

    @Provides
    Application application() {
        return mApplication;
    }
}
