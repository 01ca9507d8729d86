/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean that always yields true. create hands
 * back a single shared instance, so callers never allocate their own.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

public final class AssignmentChangePriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssignmentChangePriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignmentChangePriceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to this holder, and JVM class initialization makes that happen exactly
   * once.
   */
  private static final class InstanceHolder {
    static final AssignmentChangePriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignmentChangePriceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
