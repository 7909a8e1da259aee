/*
 * Supplies Picasso to the dependency graph. get() resolves the Application and an
 * OkHttp3Downloader from their two providers, in that order, and passes them to
 * PicassoModule.picasso through the static method, which rejects a null result.
 */
package com.belmebex.android.dagger.module;

import android.app.Application;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Application> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_PicassoFactory(PicassoModule module, Provider<Application> contextProvider,
      Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are read on each call, so whether callers see one Picasso or many depends on
    // the module and on how this binding is scoped.
    return picasso(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static PicassoModule_PicassoFactory create(PicassoModule module,
      Provider<Application> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso picasso(PicassoModule instance, Application context,
      OkHttp3Downloader okHttp3Downloader) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.picasso(context, okHttp3Downloader));
  }
}
