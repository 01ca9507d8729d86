/*
 * Builds ProfileViewModel objects for Dagger: create stores a Context provider, and each get call
 * asks that provider for a Context and passes it to newInstance, which calls the ProfileViewModel
 * constructor.
 */
package com.global.imac.global360.core.viewmodels.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Context> contextProvider;

  private ProfileViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileViewModel get() {
    // newInstance always uses new and nothing is cached, so each get call produces a separate
    // ProfileViewModel.
    return newInstance(contextProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Context> contextProvider) {
    return new ProfileViewModel_Factory(contextProvider);
  }

  public static ProfileViewModel newInstance(Context context) {
    return new ProfileViewModel(context);
  }
}
