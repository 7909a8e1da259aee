/*
 * Builds an OkHttpClient from a Cache, an HttpLoggingInterceptor and a CookieManager by way of
 * NetworkModule.okhttpClient. The constructor stores one provider per input. get() resolves all
 * three and passes them to the static okhttpClient, which calls the module and checks the result
 * for null.
 */
package com.belmebex.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public NetworkModule_OkhttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order cache,
    // logging interceptor, cookie manager each time get() runs; no client is kept.
    return okhttpClient(
        module, cacheProvider.get(), loggingInterceptorProvider.get(), cookieManagerProvider.get());
  }

  public static NetworkModule_OkhttpClientFactory create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new NetworkModule_OkhttpClientFactory(
        module, cacheProvider, loggingInterceptorProvider, cookieManagerProvider);
  }

  public static OkHttpClient okhttpClient(
      NetworkModule instance,
      Cache myCache,
      HttpLoggingInterceptor httpLoggingInterceptor,
      CookieManager cookieManager) {
    // A null client from the module ends in a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.okhttpClient(myCache, httpLoggingInterceptor, cookieManager));
  }
}
