/*
 * Registers DetailActivityApoloViewModel with Hilt through two Dagger modules sharing one class
 * key. KeyModule places the class in the key set, and BindsModule maps that key to the injected
 * instance typed as ViewModel.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailActivityApoloViewModel_HiltModules {
  private DetailActivityApoloViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailActivityApoloViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so only the class key distinguishes this entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailActivityApoloViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailActivityApoloViewModel vm);
  }
}
