/*
 * Hands out the module's CookieManager with no inputs. Each get() calls the module again, so each
 * caller gets a new manager with its own cookie store.
 */
package com.belmebex.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class NetworkModule_CookieManagerFactory implements Factory<CookieManager> {
  private final NetworkModule module;

  public NetworkModule_CookieManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return cookieManager(module);
  }

  public static NetworkModule_CookieManagerFactory create(NetworkModule module) {
    return new NetworkModule_CookieManagerFactory(module);
  }

  public static CookieManager cookieManager(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cookieManager());
  }
}
