/*
 * Builds PgcEvaluatorViewModel from a Context provider. create wraps the provider, get resolves a
 * Context on each call and passes it to newInstance, and newInstance calls the constructor.
 * Callers that already hold a Context can call newInstance and skip the provider.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcEvaluatorViewModel_Factory implements Factory<PgcEvaluatorViewModel> {
  private final Provider<Context> contextProvider;

  private PgcEvaluatorViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcEvaluatorViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcEvaluatorViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcEvaluatorViewModel_Factory(contextProvider);
  }

  public static PgcEvaluatorViewModel newInstance(Context context) {
    return new PgcEvaluatorViewModel(context);
  }
}
