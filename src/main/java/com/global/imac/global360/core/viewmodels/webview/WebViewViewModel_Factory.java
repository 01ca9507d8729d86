/*
 * Builds WebViewViewModel instances from a Context provider. create() stores the provider, and
 * get() passes its value to newInstance(), which calls the constructor.
 */
package com.global.imac.global360.core.viewmodels.webview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<Context> contextProvider;

  private WebViewViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewViewModel get() {
    // No instance is kept, so every call yields a new view model.
    return newInstance(contextProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<Context> contextProvider) {
    return new WebViewViewModel_Factory(contextProvider);
  }

  public static WebViewViewModel newInstance(Context context) {
    return new WebViewViewModel(context);
  }
}
