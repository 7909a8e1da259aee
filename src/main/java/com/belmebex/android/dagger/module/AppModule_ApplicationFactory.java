/*
 * Supplies the Application binding from AppModule: get() and the static application() both call
 * the module's method and reject a null result.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Application provided by AppModule.
 */
@SuppressWarnings({
    "raw"
})
public final class AppModule_ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static AppModule_ApplicationFactory create(AppModule module) {
    return new AppModule_ApplicationFactory(module);
  }

  public static Application application(AppModule instance) {
    // If AppModule was built with a null Application, this throws NullPointerException on the
    // first request instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
