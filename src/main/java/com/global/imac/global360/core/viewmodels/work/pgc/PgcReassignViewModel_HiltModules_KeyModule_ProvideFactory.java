/*
 * Turns the Reassign key module's provide(), which returns true, into a Dagger Factory of Boolean
 * with a single shared instance handed out by create().
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import dagger.internal.Factory;

public final class PgcReassignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PgcReassignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PgcReassignViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create() first runs, so the instance is built lazily and just once.
   */
  private static final class InstanceHolder {
    static final PgcReassignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PgcReassignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
