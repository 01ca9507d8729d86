/*
 * Builds DetailActivityApoloViewModel for Dagger from a Context provider. create stores the
 * provider, get resolves it on each call, and newInstance passes the result to the constructor.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailActivityApoloViewModel_Factory implements Factory<DetailActivityApoloViewModel> {
  private final Provider<Context> contextProvider;

  private DetailActivityApoloViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailActivityApoloViewModel get() {
    // Each get call fetches the Context anew, and the factory keeps none itself.
    return newInstance(contextProvider.get());
  }

  public static DetailActivityApoloViewModel_Factory create(Provider<Context> contextProvider) {
    return new DetailActivityApoloViewModel_Factory(contextProvider);
  }

  public static DetailActivityApoloViewModel newInstance(Context context) {
    return new DetailActivityApoloViewModel(context);
  }
}
