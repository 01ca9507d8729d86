/*
 * Makes SupportDecisionViewModel injectable through Hilt. BindsModule maps its class to the
 * instance as a ViewModel, and KeyModule maps the same class to true in the key-set map; both use
 * a lazy class key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportDecisionViewModel_HiltModules {
  private SupportDecisionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportDecisionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportDecisionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportDecisionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
