/*
 * Dagger factory for the SupportDecision key-set entry. get() and provide() forward to
 * KeyModule.provide() and so always yield true, and create() returns one shared instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportDecisionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportDecisionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportDecisionViewModel_HiltModules.KeyModule.provide();
  }

  // Built when create() first reads INSTANCE; JVM class initialization runs this once, with no
  // explicit locking.
  private static final class InstanceHolder {
    static final SupportDecisionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportDecisionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
