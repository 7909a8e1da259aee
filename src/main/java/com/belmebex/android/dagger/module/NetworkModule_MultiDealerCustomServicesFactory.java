/*
 * Produces MultiDealerCustomServices by passing the Retrofit from retrofit5Provider to
 * NetworkModule.multiDealerCustomServices. get() resolves that Retrofit and delegates to the
 * static method, which checks the module's result for null.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_MultiDealerCustomServicesFactory
    implements Factory<MultiDealerCustomServices> {
  private final NetworkModule module;

  /**
   * Typed only as Provider<Retrofit>; which Retrofit arrives is set by whoever calls create(), not
   * by this field's name.
   */
  private final Provider<Retrofit> retrofit5Provider;

  public NetworkModule_MultiDealerCustomServicesFactory(
      NetworkModule module, Provider<Retrofit> retrofit5Provider) {
    this.module = module;
    this.retrofit5Provider = retrofit5Provider;
  }

  @Override
  public MultiDealerCustomServices get() {
    return multiDealerCustomServices(module, retrofit5Provider.get());
  }

  public static NetworkModule_MultiDealerCustomServicesFactory create(
      NetworkModule module, Provider<Retrofit> retrofit5Provider) {
    return new NetworkModule_MultiDealerCustomServicesFactory(module, retrofit5Provider);
  }

  public static MultiDealerCustomServices multiDealerCustomServices(
      NetworkModule instance, Retrofit retrofit5) {
    // Throws NullPointerException if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.multiDealerCustomServices(retrofit5));
  }
}
