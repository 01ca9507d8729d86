/*
 * Builds PgcEvidenceViewModel objects for Dagger from a Context provider: create() wraps the
 * provider, and get() resolves it and hands the Context to newInstance().
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PgcEvidenceViewModel_Factory implements Factory<PgcEvidenceViewModel> {
  private final Provider<Context> contextProvider;

  private PgcEvidenceViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcEvidenceViewModel get() {
    // The provider is asked again on every call, so each get() returns a new view model rather
    // than a cached one.
    return newInstance(contextProvider.get());
  }

  public static PgcEvidenceViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcEvidenceViewModel_Factory(contextProvider);
  }

  public static PgcEvidenceViewModel newInstance(Context context) {
    return new PgcEvidenceViewModel(context);
  }
}
