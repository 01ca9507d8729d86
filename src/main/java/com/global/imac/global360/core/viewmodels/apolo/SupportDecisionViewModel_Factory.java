/*
 * Creates SupportDecisionViewModel for Dagger. The Context provider passed to create() is queried
 * on every get(), and the result goes to newInstance(), which calls the constructor directly.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportDecisionViewModel_Factory implements Factory<SupportDecisionViewModel> {
  private final Provider<Context> contextProvider;

  private SupportDecisionViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportDecisionViewModel get() {
    // Each call yields a fresh ViewModel built from whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static SupportDecisionViewModel_Factory create(Provider<Context> contextProvider) {
    return new SupportDecisionViewModel_Factory(contextProvider);
  }

  public static SupportDecisionViewModel newInstance(Context context) {
    return new SupportDecisionViewModel(context);
  }
}
