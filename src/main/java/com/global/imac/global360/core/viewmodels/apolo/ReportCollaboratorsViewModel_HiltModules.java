/*
 * Declares ReportCollaboratorsViewModel to Hilt with two modules that share one lazy class key.
 * One module binds the instance into the ViewModel map, and the other records the key in the
 * key-set map that accompanies it.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportCollaboratorsViewModel_HiltModules {
  private ReportCollaboratorsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the argument comes from the ViewModel's own Dagger factory, and the
     * HiltViewModelMap map receives it typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportCollaboratorsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportCollaboratorsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportCollaboratorsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
