/*
 * Registers EvidenceApoloFormViewModel with Hilt through two Dagger modules using one class key.
 * KeyModule lists the class in the key set, and BindsModule maps that same key to the injected
 * instance as a ViewModel.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EvidenceApoloFormViewModel_HiltModules {
  private EvidenceApoloFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EvidenceApoloFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true, so the class key alone gives the entry its meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EvidenceApoloFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EvidenceApoloFormViewModel vm);
  }
}
