/*
 * Supplies the Boolean value for RequestInventoryViewModel's key-set entry. The factory has no
 * state, so create() returns one shared instance, and get() forwards to KeyModule.provide().
 */
package com.global.imac.global360.core.viewmodels.work;

import dagger.internal.Factory;

public final class RequestInventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean.
    return provide();
  }

  public static RequestInventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestInventoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, and the JVM runs that only once,
   * so every caller gets the same instance.
   */
  private static final class InstanceHolder {
    static final RequestInventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestInventoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
