/*
 * Dagger factory for this ViewModel's key-set entry. Both get() and the static provide() return
 * whatever KeyModule.provide() yields, and create() hands out one shared instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EvidenceApoloFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EvidenceApoloFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EvidenceApoloFormViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built the first time create() reads it, and the JVM runs that class
  // initialization only once.
  private static final class InstanceHolder {
    static final EvidenceApoloFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvidenceApoloFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
