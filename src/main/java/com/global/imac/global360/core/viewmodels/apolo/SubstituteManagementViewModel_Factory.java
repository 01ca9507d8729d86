/*
 * Produces SubstituteManagementViewModel for Dagger. create() keeps a Context provider, get()
 * resolves it on each call, and newInstance() performs the actual construction, so it can be used
 * directly with any Context.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubstituteManagementViewModel_Factory implements Factory<SubstituteManagementViewModel> {
  private final Provider<Context> contextProvider;

  private SubstituteManagementViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubstituteManagementViewModel get() {
    // A new ViewModel is built on every call, since neither the Context nor the result is stored.
    return newInstance(contextProvider.get());
  }

  public static SubstituteManagementViewModel_Factory create(Provider<Context> contextProvider) {
    return new SubstituteManagementViewModel_Factory(contextProvider);
  }

  public static SubstituteManagementViewModel newInstance(Context context) {
    return new SubstituteManagementViewModel(context);
  }
}
