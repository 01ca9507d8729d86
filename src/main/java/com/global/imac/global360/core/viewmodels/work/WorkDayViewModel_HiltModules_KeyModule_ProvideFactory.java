/*
 * Supplies the Boolean value for WorkDayViewModel's key-set entry. The factory has no state, so
 * create() returns one shared instance, and get() forwards to KeyModule.provide().
 */
package com.global.imac.global360.core.viewmodels.work;

import dagger.internal.Factory;

public final class WorkDayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean.
    return provide();
  }

  public static WorkDayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkDayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, which the JVM runs once, so all callers share one
   * instance.
   */
  private static final class InstanceHolder {
    static final WorkDayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkDayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
