/*
 * Serves the PgcDeclineViewModel key-set entry. get returns KeyModule.provide's true boxed as a
 * Boolean, and create returns one instance held in InstanceHolder, which is created on first
 * access.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcDeclineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PgcDeclineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PgcDeclineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PgcDeclineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PgcDeclineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
