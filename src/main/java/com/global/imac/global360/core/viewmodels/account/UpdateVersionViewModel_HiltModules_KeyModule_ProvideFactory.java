/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide delegate
 * to KeyModule, so they always return true. create returns one shared instance, held in a nested
 * holder class that the JVM initializes only when create first touches it.
 */
package com.global.imac.global360.core.viewmodels.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateVersionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UpdateVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateVersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
