/*
 * Builds WorkDayViewModel instances from a Context provider. create() stores the provider, and
 * get() passes its value to newInstance(), which calls the constructor.
 */
package com.global.imac.global360.core.viewmodels.work;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkDayViewModel_Factory implements Factory<WorkDayViewModel> {
  private final Provider<Context> contextProvider;

  private WorkDayViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkDayViewModel get() {
    // No instance is kept, so every call yields a new view model.
    return newInstance(contextProvider.get());
  }

  public static WorkDayViewModel_Factory create(Provider<Context> contextProvider) {
    return new WorkDayViewModel_Factory(contextProvider);
  }

  public static WorkDayViewModel newInstance(Context context) {
    return new WorkDayViewModel(context);
  }
}
