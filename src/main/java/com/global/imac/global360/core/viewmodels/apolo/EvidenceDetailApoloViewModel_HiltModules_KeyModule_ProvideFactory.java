/*
 * Dagger factory wrapping KeyModule.provide(), which always returns true. get() boxes that result
 * into a Boolean, and create() returns a single shared instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvidenceDetailApoloViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EvidenceDetailApoloViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EvidenceDetailApoloViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created when create() first touches this holder, and class initialization
  // guarantees only one is ever built, even under concurrent calls.
  private static final class InstanceHolder {
    static final EvidenceDetailApoloViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvidenceDetailApoloViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
