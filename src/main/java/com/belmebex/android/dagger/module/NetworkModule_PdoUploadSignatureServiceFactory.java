/*
 * Makes NetworkModule.pdoUploadSignatureService available as a Factory. get() takes a Retrofit
 * from retrofitProvider and passes it with the module to the static pdoUploadSignatureService,
 * which calls the module and checks for null.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.PdoUploadSignatureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_PdoUploadSignatureServiceFactory implements Factory<PdoUploadSignatureService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_PdoUploadSignatureServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PdoUploadSignatureService get() {
    // Each call resolves the Retrofit and builds the service again.
    return pdoUploadSignatureService(module, retrofitProvider.get());
  }

  public static NetworkModule_PdoUploadSignatureServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_PdoUploadSignatureServiceFactory(module, retrofitProvider);
  }

  public static PdoUploadSignatureService pdoUploadSignatureService(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException instead of a returned value.
    return Preconditions.checkNotNullFromProvides(instance.pdoUploadSignatureService(retrofit));
  }
}
