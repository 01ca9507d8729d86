/*
 * Builds DownloadViewModel objects for Dagger: create stores a Context provider, and each get call
 * asks it for a Context and hands that to newInstance, which calls the DownloadViewModel
 * constructor.
 */
package com.global.imac.global360.core.viewmodels.download;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<Context> contextProvider;

  private DownloadViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadViewModel get() {
    // A new DownloadViewModel is constructed on every call, because newInstance always uses new
    // and nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<Context> contextProvider) {
    return new DownloadViewModel_Factory(contextProvider);
  }

  public static DownloadViewModel newInstance(Context context) {
    return new DownloadViewModel(context);
  }
}
