/*
 * Builds PgcDeclineViewModel from an injected Context. get resolves the Context from the stored
 * provider and hands it to newInstance, which calls the constructor directly. The constructor is
 * private, so the provider can only be supplied through create.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcDeclineViewModel_Factory implements Factory<PgcDeclineViewModel> {
  private final Provider<Context> contextProvider;

  private PgcDeclineViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcDeclineViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcDeclineViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcDeclineViewModel_Factory(contextProvider);
  }

  public static PgcDeclineViewModel newInstance(Context context) {
    return new PgcDeclineViewModel(context);
  }
}
