/*
 * Produces a Retrofit through NetworkModule.retrofit9 from the Application alone. Unlike the other
 * Retrofit factories here, it takes neither Gson nor OkHttpClient, so only the module and one
 * provider are stored.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_Retrofit9Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_Retrofit9Factory(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    // The Application is resolved and the module method called again on each get().
    return retrofit9(
        module, applicationProvider.get());
  }

  public static NetworkModule_Retrofit9Factory create(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_Retrofit9Factory(
        module, applicationProvider);
  }

  public static Retrofit retrofit9(
      NetworkModule instance, Application application) {
    // A null from retrofit9 becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.retrofit9(application));
  }
}
