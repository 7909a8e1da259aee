/*
 * Builds an OkHttpClient through NetworkModule.okhttpClientWithMkid from a Cache, an
 * HttpLoggingInterceptor and a CookieManager. It takes the same three inputs as
 * NetworkModule_OkhttpClientFactory but calls a different module method. get() resolves the
 * providers and delegates to the static okhttpClientWithMkid, which null-checks the result.
 */
package com.belmebex.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkhttpClientWithMkidFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public NetworkModule_OkhttpClientWithMkidFactory(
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
    // Arguments are evaluated left to right, so the cache, interceptor and cookie manager
    // providers are asked in that order on every call; nothing is cached.
    return okhttpClientWithMkid(
        module, cacheProvider.get(), loggingInterceptorProvider.get(), cookieManagerProvider.get());
  }

  public static NetworkModule_OkhttpClientWithMkidFactory create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new NetworkModule_OkhttpClientWithMkidFactory(
        module, cacheProvider, loggingInterceptorProvider, cookieManagerProvider);
  }

  public static OkHttpClient okhttpClientWithMkid(
      NetworkModule instance,
      Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor,
      CookieManager cookieManager) {
    // Throws NullPointerException if the module returns null instead of a client, so get() never
    // passes null on.
    return Preconditions.checkNotNullFromProvides(
        instance.okhttpClientWithMkid(cache, httpLoggingInterceptor, cookieManager));
  }
}
