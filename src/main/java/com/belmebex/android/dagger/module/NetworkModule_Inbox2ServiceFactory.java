/*
 * Supplies Inbox2Service by calling the module method with a Retrofit fetched from the provider on
 * every get(), with no instance kept between calls.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.Inbox2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_Inbox2ServiceFactory implements Factory<Inbox2Service> {
  private final NetworkModule module;

  /**
   * Must carry the "mvcRetrofit" binding so inbox endpoints resolve under the viewapi/ path; any
   * other Retrofit would still type-check.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Inbox2ServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Inbox2Service get() {
    return inbox2Service(module, retrofitProvider.get());
  }

  public static NetworkModule_Inbox2ServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Inbox2ServiceFactory(module, retrofitProvider);
  }

  public static Inbox2Service inbox2Service(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.inbox2Service(retrofit));
  }
}
