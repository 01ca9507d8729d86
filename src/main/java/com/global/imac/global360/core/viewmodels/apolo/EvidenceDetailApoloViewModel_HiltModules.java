/*
 * Registers EvidenceDetailApoloViewModel with Hilt through two Dagger modules. BindsModule puts
 * the ViewModel into the map qualified by HiltViewModelMap, keyed by its class. KeyModule adds the
 * same class key to the map qualified by HiltViewModelMap.KeySet.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EvidenceDetailApoloViewModel_HiltModules {
  private EvidenceDetailApoloViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EvidenceDetailApoloViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EvidenceDetailApoloViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EvidenceDetailApoloViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so an entry in this map conveys only that its key is present.
      return true;
    }
  }
}
