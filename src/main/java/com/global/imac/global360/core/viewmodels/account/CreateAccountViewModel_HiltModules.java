/*
 * Registers CreateAccountViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule's binds maps the injected instance into the HiltViewModelMap as a ViewModel,
 * and KeyModule's provide places a true entry under the same key in the HiltViewModelMap.KeySet
 * map. The enclosing class only groups the two modules and cannot be instantiated.
 */
package com.global.imac.global360.core.viewmodels.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountViewModel_HiltModules {
  private CreateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
