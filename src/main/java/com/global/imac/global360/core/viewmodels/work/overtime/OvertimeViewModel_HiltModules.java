/*
 * Registers OvertimeViewModel with Hilt's view-model support through two map entries that share
 * one lazy class key. BindsModule maps the key to the injected instance seen as a ViewModel.
 * KeyModule maps the same key to true, which puts the class in the set of Hilt view-model keys.
 */
package com.global.imac.global360.core.viewmodels.work.overtime;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OvertimeViewModel_HiltModules {
  private OvertimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OvertimeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OvertimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OvertimeViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("RestrictTo")
    public static boolean provide() {
      return true;
    }
  }
}
