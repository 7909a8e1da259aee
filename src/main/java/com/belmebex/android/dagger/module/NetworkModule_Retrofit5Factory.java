/*
 * Produces a Retrofit through NetworkModule.retrofit5 from a Gson and the Application. Unlike the
 * retrofit, retrofit2, retrofit3 and retrofit4 factories, it holds no OkHttpClient provider, so no
 * client from the graph reaches the module method. get() resolves both inputs and delegates to the
 * static retrofit5.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_Retrofit5Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NetworkModule_Retrofit5Factory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before Application on every call; nothing is cached.
    return retrofit5(
        module, gsonProvider.get(), applicationProvider.get());
  }

  public static NetworkModule_Retrofit5Factory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NetworkModule_Retrofit5Factory(
        module, gsonProvider, applicationProvider);
  }

  public static Retrofit retrofit5(
      NetworkModule instance, Gson gson, Application application) {
    // Throws NullPointerException if retrofit5 returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.retrofit5(gson, application));
  }
}
