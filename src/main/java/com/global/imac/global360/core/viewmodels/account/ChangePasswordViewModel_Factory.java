/*
 * Supplies ChangePasswordViewModel instances to Dagger. create stores a Context provider, and each
 * get fetches a Context from it and hands that Context to newInstance, which calls the
 * constructor. A fresh view model is built on every get call, because this factory caches nothing.
 */
package com.global.imac.global360.core.viewmodels.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Context> contextProvider;

  private ChangePasswordViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<Context> contextProvider) {
    return new ChangePasswordViewModel_Factory(contextProvider);
  }

  public static ChangePasswordViewModel newInstance(Context context) {
    return new ChangePasswordViewModel(context);
  }
}
