/*
 * Builds PgcDetailViewModel instances for the dependency graph. create stores a Context provider,
 * and each get call draws a Context from it and passes it to newInstance, which calls the
 * constructor. No view model is reused between calls.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcDetailViewModel_Factory implements Factory<PgcDetailViewModel> {
  private final Provider<Context> contextProvider;

  private PgcDetailViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcDetailViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcDetailViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcDetailViewModel_Factory(contextProvider);
  }

  public static PgcDetailViewModel newInstance(Context context) {
    return new PgcDetailViewModel(context);
  }
}
