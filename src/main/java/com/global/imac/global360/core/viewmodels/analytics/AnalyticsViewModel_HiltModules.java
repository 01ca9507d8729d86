/*
 * Registers AnalyticsViewModel with Hilt through two Dagger modules that use the same class key.
 * KeyModule adds the class to the key set with a constant value, and BindsModule maps that class
 * to the injected view model typed as ViewModel.
 */
package com.global.imac.global360.core.viewmodels.analytics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the class key carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }
}
