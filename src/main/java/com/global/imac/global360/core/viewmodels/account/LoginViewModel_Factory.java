/*
 * Supplies LoginViewModel instances to Dagger. create stores a Context provider, and each get
 * pulls a Context from it and passes it to newInstance, which calls the constructor. No instance
 * is kept, so every get yields a new view model.
 */
package com.global.imac.global360.core.viewmodels.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private LoginViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider) {
    return new LoginViewModel_Factory(contextProvider);
  }

  public static LoginViewModel newInstance(Context context) {
    return new LoginViewModel(context);
  }
}
