/*
 * Supplies the LoginActivity binding: get() and the static loginActivity() both return the
 * instance held by LoginActivityModule.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LoginActivity provided by LoginActivityModule.
 */
@SuppressWarnings({
    "raw"
})
public final class LoginActivityModule_LoginActivityFactory implements Factory<LoginActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule_LoginActivityFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginActivity get() {
    return loginActivity(module);
  }

  public static LoginActivityModule_LoginActivityFactory create(LoginActivityModule module) {
    return new LoginActivityModule_LoginActivityFactory(module);
  }

  public static LoginActivity loginActivity(LoginActivityModule instance) {
    // A module built with a null activity makes this throw NullPointerException at request time
    // rather than inject null.
    return Preconditions.checkNotNullFromProvides(instance.loginActivity());
  }
}
