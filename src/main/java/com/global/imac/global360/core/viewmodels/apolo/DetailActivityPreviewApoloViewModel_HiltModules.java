/*
 * Registers DetailActivityPreviewApoloViewModel with Hilt using two Dagger modules keyed by the
 * same class. KeyModule records the class in the key set with a constant value, and BindsModule
 * maps the key to the injected instance as a ViewModel.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailActivityPreviewApoloViewModel_HiltModules {
  private DetailActivityPreviewApoloViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailActivityPreviewApoloViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed at true, so the entry matters only through its class key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailActivityPreviewApoloViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailActivityPreviewApoloViewModel vm);
  }
}
