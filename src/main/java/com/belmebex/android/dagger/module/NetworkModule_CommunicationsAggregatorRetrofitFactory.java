/*
 * Builds the communications aggregator Retrofit on every get(), taking a Gson and an OkHttpClient
 * from its two providers and handing both to the module method.
 */
package com.belmebex.android.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_CommunicationsAggregatorRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Must be the provider for the "okhttpClientWithMkid" binding; the field type alone would also
   * accept the plain client, which never adds the mkid cookie.
   */
  private final Provider<OkHttpClient> okhttpClientWithMkidProvider;

  public NetworkModule_CommunicationsAggregatorRetrofitFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okhttpClientWithMkidProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okhttpClientWithMkidProvider = okhttpClientWithMkidProvider;
  }

  @Override
  public Retrofit get() {
    return communicationsAggregatorRetrofit(module, gsonProvider.get(), okhttpClientWithMkidProvider.get());
  }

  public static NetworkModule_CommunicationsAggregatorRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okhttpClientWithMkidProvider) {
    return new NetworkModule_CommunicationsAggregatorRetrofitFactory(module, gsonProvider, okhttpClientWithMkidProvider);
  }

  public static Retrofit communicationsAggregatorRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okhttpClientWithMkid) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.communicationsAggregatorRetrofit(gson, okhttpClientWithMkid));
  }
}
