/*
 * Hooks ReportChangePriceViewModel into Hilt's ViewModel multibindings. BindsModule exposes the
 * injected instance as a ViewModel in the HiltViewModelMap map, and KeyModule marks its class in
 * the KeySet map. Both modules key on the class name rather than a loaded Class.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportChangePriceViewModel_HiltModules {
  private ReportChangePriceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body: Dagger reuses the ViewModel's own binding and only widens its
     * declared type to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportChangePriceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportChangePriceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportChangePriceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
