/*
 * Creates PgcCollaboratorViewModel from a Context provider. create wraps the provider, and get
 * resolves one Context per call and forwards it to newInstance, which invokes the constructor. So
 * every get call produces a separate view model, while callers that already hold a Context can use
 * newInstance alone.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcCollaboratorViewModel_Factory implements Factory<PgcCollaboratorViewModel> {
  private final Provider<Context> contextProvider;

  private PgcCollaboratorViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcCollaboratorViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcCollaboratorViewModel_Factory create(Provider<Context> contextProvider) {
    return new PgcCollaboratorViewModel_Factory(contextProvider);
  }

  public static PgcCollaboratorViewModel newInstance(Context context) {
    return new PgcCollaboratorViewModel(context);
  }
}
