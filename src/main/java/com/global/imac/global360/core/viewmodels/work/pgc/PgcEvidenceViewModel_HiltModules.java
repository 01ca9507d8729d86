/*
 * Registers PgcEvidenceViewModel with Hilt through two Dagger modules that use its class as a lazy
 * map key: one maps it to the instance, the other marks it in the key set.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PgcEvidenceViewModel_HiltModules {
  private PgcEvidenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because Dagger uses the injected view model itself as the ViewModel map
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PgcEvidenceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PgcEvidenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PgcEvidenceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
