/*
 * Builds LoginActivityComponent. The builder collects a required AppComponent, and the component
 * it returns fills LoginActivity's BelmeBexRestService field by asking that AppComponent through
 * its provision method.
 */
package com.belmebex.android.dagger.component;

import com.belmebex.android.LoginActivity;
import com.belmebex.android.LoginActivity_MembersInjector;
import com.belmebex.android.dagger.module.LoginActivityModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoginActivityComponent {
  private DaggerLoginActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     * @deprecated no need to inject module in this component
     */
    @Deprecated
    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws at once on null, so a missing parent shows up here rather than later
      // at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginActivityComponent build() {
      // Throws IllegalStateException when appComponent() was never called, so this builder cannot
      // produce a component without its parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginActivityComponentImpl(appComponent);
    }
  }

  private static final class LoginActivityComponentImpl implements LoginActivityComponent {
    private final AppComponent appComponent;

    private final LoginActivityComponentImpl loginActivityComponentImpl = this;

    private LoginActivityComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The service is fetched from AppComponent on every inject call, and a null result makes
      // checkNotNullFromComponent throw instead of leaving the field null.
      LoginActivity_MembersInjector.injectBelmeBexRestService(instance, Preconditions.checkNotNullFromComponent(appComponent.getBelmeBexRestService()));
      return instance;
    }
  }
}
