/*
 * Wraps NetworkModule.belmebexPaymentsServices as a Factory. The constructor or create() fixes the
 * module and the Retrofit provider. get() then resolves a Retrofit and routes it through the
 * static belmebexPaymentsServices, which callers that already hold both arguments can also use
 * directly.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.multiDealerServices.BelmebexPaymentsServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds BelmebexPaymentsServices from the Retrofit the given provider supplies. Which Retrofit
 * that is gets fixed by whoever calls create().
 */
public final class NetworkModule_BelmebexPaymentsServicesFactory
    implements Factory<BelmebexPaymentsServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_BelmebexPaymentsServicesFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BelmebexPaymentsServices get() {
    // Each call fetches a new value from retrofitProvider and invokes the module again; no service
    // instance is kept between calls.
    return belmebexPaymentsServices(module, retrofitProvider.get());
  }

  public static NetworkModule_BelmebexPaymentsServicesFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_BelmebexPaymentsServicesFactory(module, retrofitProvider);
  }

  public static BelmebexPaymentsServices belmebexPaymentsServices(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.belmebexPaymentsServices(retrofit));
  }
}
