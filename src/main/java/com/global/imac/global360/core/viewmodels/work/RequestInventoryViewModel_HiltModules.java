/*
 * Registers RequestInventoryViewModel with Hilt's ViewModel lookup through two map entries keyed
 * by its class. BindsModule adds the instance binding that the ViewModel factory draws from, and
 * KeyModule adds the class to the key set.
 */
package com.global.imac.global360.core.viewmodels.work;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestInventoryViewModel_HiltModules {
  private RequestInventoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestInventoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestInventoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestInventoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; the key of this entry is what gets read.
      return true;
    }
  }
}
