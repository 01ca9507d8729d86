/*
 * Builds AssignmentPromotionsViewModel for Dagger from a Context provider. create stores the
 * provider, get resolves it on each call, and newInstance hands the Context to the constructor.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssignmentPromotionsViewModel_Factory implements Factory<AssignmentPromotionsViewModel> {
  private final Provider<Context> contextProvider;

  private AssignmentPromotionsViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentPromotionsViewModel get() {
    // No Context is cached here, so each call goes back to the provider.
    return newInstance(contextProvider.get());
  }

  public static AssignmentPromotionsViewModel_Factory create(Provider<Context> contextProvider) {
    return new AssignmentPromotionsViewModel_Factory(contextProvider);
  }

  public static AssignmentPromotionsViewModel newInstance(Context context) {
    return new AssignmentPromotionsViewModel(context);
  }
}
