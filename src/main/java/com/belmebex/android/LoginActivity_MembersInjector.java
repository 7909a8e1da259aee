package com.belmebex.android;

import com.belmebex.android.services.BelmeBexRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BelmeBexRestService> belmeBexRestServiceProvider;

  public LoginActivity_MembersInjector(Provider<BelmeBexRestService> belmeBexRestServiceProvider) {
    this.belmeBexRestServiceProvider = belmeBexRestServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BelmeBexRestService> belmeBexRestServiceProvider) {
    return new LoginActivity_MembersInjector(belmeBexRestServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
  }

  public static void injectBelmeBexRestService(
      LoginActivity instance, BelmeBexRestService belmeBexRestService) {
    instance.belmeBexRestService = belmeBexRestService;
  }
}
