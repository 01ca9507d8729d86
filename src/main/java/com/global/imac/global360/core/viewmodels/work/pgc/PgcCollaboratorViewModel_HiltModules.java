/*
 * Makes PgcCollaboratorViewModel available to Hilt's view-model lookup. BindsModule adds the
 * injected instance to the ViewModel map marked with HiltViewModelMap. KeyModule adds true to the
 * key set under the same class key, and both annotations must name the same class for the two
 * entries to match.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PgcCollaboratorViewModel_HiltModules {
  private PgcCollaboratorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PgcCollaboratorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PgcCollaboratorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PgcCollaboratorViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("RestrictTo")
    public static boolean provide() {
      return true;
    }
  }
}
