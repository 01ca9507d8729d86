/*
 * Provides the PgcDetailViewModel key-set value through a Boolean factory. Both get and provide
 * end in KeyModule.provide, which returns true.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the shared holder instance, which is set up lazily and only once.
  public static PgcDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PgcDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PgcDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PgcDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
