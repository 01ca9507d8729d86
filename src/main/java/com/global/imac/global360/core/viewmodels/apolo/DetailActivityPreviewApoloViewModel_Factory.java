/*
 * Builds DetailActivityPreviewApoloViewModel for Dagger from one Context provider. create stores
 * the provider, get resolves it each time, and newInstance forwards the Context to the
 * constructor.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailActivityPreviewApoloViewModel_Factory implements Factory<DetailActivityPreviewApoloViewModel> {
  private final Provider<Context> contextProvider;

  private DetailActivityPreviewApoloViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailActivityPreviewApoloViewModel get() {
    // The provider is consulted on every get call, and no Context is held between calls.
    return newInstance(contextProvider.get());
  }

  public static DetailActivityPreviewApoloViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new DetailActivityPreviewApoloViewModel_Factory(contextProvider);
  }

  public static DetailActivityPreviewApoloViewModel newInstance(Context context) {
    return new DetailActivityPreviewApoloViewModel(context);
  }
}
