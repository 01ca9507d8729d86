/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create hands out one shared instance,
 * and both get and provide delegate to the module's static method, so they always return true.
 */
package com.global.imac.global360.core.viewmodels.network;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkTestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, when it is first accessed, so every create call
     * returns this same object.
     */
    static final NetworkTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
