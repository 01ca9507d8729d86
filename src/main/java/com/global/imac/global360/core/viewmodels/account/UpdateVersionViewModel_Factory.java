/*
 * Supplies UpdateVersionViewModel instances to Dagger. create stores a Context provider, and each
 * get fetches a Context from it and hands that Context to newInstance, which calls the
 * constructor. A new view model is built on every get call, since this factory caches nothing.
 */
package com.global.imac.global360.core.viewmodels.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateVersionViewModel_Factory implements Factory<UpdateVersionViewModel> {
  private final Provider<Context> contextProvider;

  private UpdateVersionViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateVersionViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static UpdateVersionViewModel_Factory create(Provider<Context> contextProvider) {
    return new UpdateVersionViewModel_Factory(contextProvider);
  }

  public static UpdateVersionViewModel newInstance(Context context) {
    return new UpdateVersionViewModel(context);
  }
}
