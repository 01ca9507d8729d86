/*
 * Supplies the key-set entry for PgcActivitiesWithoutAssignViewModel as a Boolean factory. Its get
 * delegates to KeyModule.provide, so it always yields true.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcActivitiesWithoutAssignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single shared factory instead of making one per call, which works because the
  // factory holds no state.
  public static PgcActivitiesWithoutAssignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PgcActivitiesWithoutAssignViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PgcActivitiesWithoutAssignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PgcActivitiesWithoutAssignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
