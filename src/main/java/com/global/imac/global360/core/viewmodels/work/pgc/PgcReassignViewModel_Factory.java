/*
 * Supplies PgcReassignViewModel instances to Dagger, resolving the stored Context provider on each
 * get() and passing the Context to newInstance().
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PgcReassignViewModel_Factory implements Factory<PgcReassignViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * The private constructor leaves create() as the only way to build this factory outside the
   * class.
   */
  private PgcReassignViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcReassignViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcReassignViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcReassignViewModel_Factory(contextProvider);
  }

  public static PgcReassignViewModel newInstance(Context context) {
    return new PgcReassignViewModel(context);
  }
}
