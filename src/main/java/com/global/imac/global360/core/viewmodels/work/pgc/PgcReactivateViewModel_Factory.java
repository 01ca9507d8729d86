/*
 * Creates PgcReactivateViewModel instances for Dagger: the factory keeps the Context provider
 * given to create(), and each get() pulls a Context from it and builds a new view model through
 * newInstance().
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PgcReactivateViewModel_Factory implements Factory<PgcReactivateViewModel> {
  private final Provider<Context> contextProvider;

  private PgcReactivateViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcReactivateViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcReactivateViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcReactivateViewModel_Factory(contextProvider);
  }

  /**
   * This static entry point builds the view model directly from a Context, with no provider
   * involved.
   */
  public static PgcReactivateViewModel newInstance(Context context) {
    return new PgcReactivateViewModel(context);
  }
}
