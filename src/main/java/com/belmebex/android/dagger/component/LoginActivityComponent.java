/*
 * Declares a component for LoginActivity that adds LoginActivityModule to what it can reach from
 * AppComponent, and fills LoginActivity's injected fields.
 */
package com.belmebex.android.dagger.component;

import com.belmebex.android.LoginActivity;
import com.belmebex.android.dagger.module.LoginActivityModule;

import dagger.Component;

@Component(modules = {LoginActivityModule.class}, dependencies = {AppComponent.class})
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);
}
