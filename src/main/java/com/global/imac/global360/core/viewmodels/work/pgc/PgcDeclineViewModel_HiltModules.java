/*
 * Adds PgcDeclineViewModel to Hilt's view-model maps. The abstract BindsModule binds the class to
 * ViewModel with no method body. KeyModule, which cannot be instantiated, supplies the constant
 * true for the key set, and both use the same lazy class key.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PgcDeclineViewModel_HiltModules {
  private PgcDeclineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PgcDeclineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PgcDeclineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PgcDeclineViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("RestrictTo")
    public static boolean provide() {
      return true;
    }
  }
}
