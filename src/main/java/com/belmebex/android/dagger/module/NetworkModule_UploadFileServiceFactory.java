/*
 * Builds an UploadFileService for injection by passing a Retrofit from retrofitProvider to
 * NetworkModule.uploadFileService through the static helper, which also serves callers that
 * already hold a Retrofit.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.UploadFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_UploadFileServiceFactory implements Factory<UploadFileService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_UploadFileServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadFileService get() {
    // Each call resolves Retrofit afresh and returns whatever the module creates; this class
    // caches nothing.
    return uploadFileService(module, retrofitProvider.get());
  }

  public static NetworkModule_UploadFileServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_UploadFileServiceFactory(module, retrofitProvider);
  }

  public static UploadFileService uploadFileService(NetworkModule instance, Retrofit retrofit) {
    // Null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.uploadFileService(retrofit));
  }
}
