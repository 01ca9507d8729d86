/*
 * Registers SubstituteManagementViewModel with Hilt using a lazy class key in two maps.
 * BindsModule supplies the ViewModel instance under HiltViewModelMap, and KeyModule supplies a
 * constant true under HiltViewModelMap.KeySet.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubstituteManagementViewModel_HiltModules {
  /**
   * Private constructor: this outer class only groups the two nested modules and is never
   * instantiated.
   */
  private SubstituteManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubstituteManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubstituteManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubstituteManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
