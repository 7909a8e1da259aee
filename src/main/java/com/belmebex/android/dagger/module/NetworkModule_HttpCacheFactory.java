/*
 * Supplies the HTTP disk cache by passing the Application from its provider to the module's
 * httpCache method.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_HttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_HttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is still fetched on each get(), but the module uses it only on the first
    // call; later calls return the same static Cache.
    return httpCache(module, applicationProvider.get());
  }

  public static NetworkModule_HttpCacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_HttpCacheFactory(module, applicationProvider);
  }

  public static Cache httpCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.httpCache(application));
  }
}
