/*
 * Dagger factory that supplies an OkHttp3Downloader by passing the provided OkHttpClient to
 * PicassoModule.okHttp3Downloader.
 */
package com.belmebex.android.dagger.module;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_OkHttp3DownloaderFactory(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // Each call asks the provider for a client and builds a new downloader; nothing here caches
    // it.
    return okHttp3Downloader(module, okHttpClientProvider.get());
  }

  public static PicassoModule_OkHttp3DownloaderFactory create(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader okHttp3Downloader(PicassoModule instance,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module method returns null, so no null downloader is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.okHttp3Downloader(okHttpClient));
  }
}
