/*
 * Builds PgcActivitiesWithoutAssignViewModel from a Context provider. create stores the provider
 * in a new factory, and get asks it for a Context and passes that to newInstance, which calls the
 * constructor. No instance is kept, so each get call yields a new view model.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcActivitiesWithoutAssignViewModel_Factory implements Factory<PgcActivitiesWithoutAssignViewModel> {
  private final Provider<Context> contextProvider;

  private PgcActivitiesWithoutAssignViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PgcActivitiesWithoutAssignViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PgcActivitiesWithoutAssignViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new PgcActivitiesWithoutAssignViewModel_Factory(contextProvider);
  }

  public static PgcActivitiesWithoutAssignViewModel newInstance(Context context) {
    return new PgcActivitiesWithoutAssignViewModel(context);
  }
}
