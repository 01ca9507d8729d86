/*
 * Builds EvidenceApoloFormViewModel for Dagger from a Context provider. create stores the
 * provider, get resolves it per call, and newInstance passes the Context to the constructor.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EvidenceApoloFormViewModel_Factory implements Factory<EvidenceApoloFormViewModel> {
  private final Provider<Context> contextProvider;

  private EvidenceApoloFormViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EvidenceApoloFormViewModel get() {
    // A fresh lookup on the provider happens each time, and the factory caches no Context.
    return newInstance(contextProvider.get());
  }

  public static EvidenceApoloFormViewModel_Factory create(Provider<Context> contextProvider) {
    return new EvidenceApoloFormViewModel_Factory(contextProvider);
  }

  public static EvidenceApoloFormViewModel newInstance(Context context) {
    return new EvidenceApoloFormViewModel(context);
  }
}
