/*
 * Creates ReportChangePriceViewModel for Dagger. create() wraps a Context provider, and get()
 * pulls a Context from it and passes it to newInstance(), which calls the constructor directly.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportChangePriceViewModel_Factory implements Factory<ReportChangePriceViewModel> {
  private final Provider<Context> contextProvider;

  private ReportChangePriceViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportChangePriceViewModel get() {
    // Nothing is cached: every get() fetches a Context and constructs a fresh ViewModel.
    return newInstance(contextProvider.get());
  }

  public static ReportChangePriceViewModel_Factory create(Provider<Context> contextProvider) {
    return new ReportChangePriceViewModel_Factory(contextProvider);
  }

  public static ReportChangePriceViewModel newInstance(Context context) {
    return new ReportChangePriceViewModel(context);
  }
}
