/*
 * Builds AssignmentChangePriceViewModel for Dagger from one Context provider. create stores the
 * provider, get resolves it, and newInstance passes the Context straight to the constructor.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssignmentChangePriceViewModel_Factory implements Factory<AssignmentChangePriceViewModel> {
  private final Provider<Context> contextProvider;

  private AssignmentChangePriceViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentChangePriceViewModel get() {
    // The Context is fetched again on each get call rather than kept in the factory.
    return newInstance(contextProvider.get());
  }

  public static AssignmentChangePriceViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new AssignmentChangePriceViewModel_Factory(contextProvider);
  }

  public static AssignmentChangePriceViewModel newInstance(Context context) {
    return new AssignmentChangePriceViewModel(context);
  }
}
