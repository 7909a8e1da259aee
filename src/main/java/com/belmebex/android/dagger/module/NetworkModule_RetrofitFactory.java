/*
 * Produces a Retrofit through NetworkModule.retrofit from a Gson, an OkHttpClient and the
 * Application, the same inputs the retrofit2, retrofit3 and retrofit4 factories take. get()
 * resolves the three providers and calls the static retrofit, which runs the module method and
 * rejects null.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> applicationProvider;

  public NetworkModule_RetrofitFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments evaluate left to right, so Gson, client and Application are resolved in that order
    // on every call; the Retrofit is not cached.
    return retrofit(
        module, gsonProvider.get(), okHttpClientProvider.get(), applicationProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    return new NetworkModule_RetrofitFactory(
        module, gsonProvider, okHttpClientProvider, applicationProvider);
  }

  public static Retrofit retrofit(
      NetworkModule instance, Gson gson, OkHttpClient okHttpClient, Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.retrofit(gson, okHttpClient, application));
  }
}
