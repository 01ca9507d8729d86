/*
 * Registers PgcActivitiesWithoutAssignViewModel with Hilt's view-model maps under one lazy class
 * key, which names the class by a string rather than by a loaded Class object. BindsModule adds
 * the view model as a ViewModel, and KeyModule adds true to the key set under that same key.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PgcActivitiesWithoutAssignViewModel_HiltModules {
  private PgcActivitiesWithoutAssignViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PgcActivitiesWithoutAssignViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PgcActivitiesWithoutAssignViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PgcActivitiesWithoutAssignViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("RestrictTo")
    public static boolean provide() {
      return true;
    }
  }
}
