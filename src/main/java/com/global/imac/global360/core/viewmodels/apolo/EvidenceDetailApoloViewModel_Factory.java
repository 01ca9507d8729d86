/*
 * Builds EvidenceDetailApoloViewModel instances for Dagger. It takes the Context from an injected
 * provider on each get() call, while newInstance() lets a caller construct one directly from a
 * Context it already has.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvidenceDetailApoloViewModel_Factory implements Factory<EvidenceDetailApoloViewModel> {
  private final Provider<Context> contextProvider;

  private EvidenceDetailApoloViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EvidenceDetailApoloViewModel get() {
    // The provider is asked for a Context on every call, so each get() returns a new ViewModel
    // rather than a cached one.
    return newInstance(contextProvider.get());
  }

  public static EvidenceDetailApoloViewModel_Factory create(Provider<Context> contextProvider) {
    return new EvidenceDetailApoloViewModel_Factory(contextProvider);
  }

  public static EvidenceDetailApoloViewModel newInstance(Context context) {
    return new EvidenceDetailApoloViewModel(context);
  }
}
