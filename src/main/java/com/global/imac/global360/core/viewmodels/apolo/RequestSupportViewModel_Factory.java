/*
 * Supplies RequestSupportViewModel to Dagger. A Context provider captured by create() is resolved
 * on each get() and handed to newInstance(), which constructs the ViewModel directly.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestSupportViewModel_Factory implements Factory<RequestSupportViewModel> {
  private final Provider<Context> contextProvider;

  // The constructor is private, so instances come only from create().
  private RequestSupportViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestSupportViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RequestSupportViewModel_Factory create(Provider<Context> contextProvider) {
    return new RequestSupportViewModel_Factory(contextProvider);
  }

  public static RequestSupportViewModel newInstance(Context context) {
    return new RequestSupportViewModel(context);
  }
}
