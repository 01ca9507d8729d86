/*
 * Exposes KeyModule.provide as a Boolean factory. get boxes the constant true that provide
 * returns, and create hands out one shared instance.
 */
package com.global.imac.global360.core.viewmodels.work.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OvertimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OvertimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OvertimeViewModel_HiltModules.KeyModule.provide();
  }

  // This is the holder idiom: the JVM creates INSTANCE only when create first touches this class,
  // and class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final OvertimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OvertimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
