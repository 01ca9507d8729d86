/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, always producing true. create returns
 * one instance shared by all callers.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

public final class AssignmentPromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssignmentPromotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignmentPromotionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use, so INSTANCE is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    static final AssignmentPromotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignmentPromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
