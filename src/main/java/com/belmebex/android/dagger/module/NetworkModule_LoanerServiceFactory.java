/*
 * Supplies LoanerService by calling the module method with a Retrofit fetched from the provider on
 * every get(), with no instance kept between calls.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.LoanerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_LoanerServiceFactory implements Factory<LoanerService> {
  private final NetworkModule module;

  /**
   * Must carry the "kaarmaApiRetrofit" binding so calls go to the api host; the field type would
   * accept any Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_LoanerServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanerService get() {
    return loanerService(module, retrofitProvider.get());
  }

  public static NetworkModule_LoanerServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_LoanerServiceFactory(module, retrofitProvider);
  }

  public static LoanerService loanerService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.loanerService(retrofit));
  }
}
