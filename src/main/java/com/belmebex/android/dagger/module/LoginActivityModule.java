/*
 * Holds the LoginActivity given at construction and provides that same instance as the
 * LoginActivity binding for LoginActivityComponent's graph.
 */
package com.belmebex.android.dagger.module;

import com.belmebex.android.LoginActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {

    private final LoginActivity loginActivity;

    public LoginActivityModule(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Provides
    public LoginActivity loginActivity() {
        return loginActivity;
    }
}
