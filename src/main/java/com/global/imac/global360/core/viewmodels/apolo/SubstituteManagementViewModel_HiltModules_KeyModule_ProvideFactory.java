/*
 * Factory<Boolean> behind SubstituteManagement's key-set entry. It delegates to
 * KeyModule.provide(), which returns true, and it is shared through create() as a single lazily
 * built instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubstituteManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubstituteManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubstituteManagementViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created on first access from create(); the JVM guarantees a single initialization
  // even across threads.
  private static final class InstanceHolder {
    static final SubstituteManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubstituteManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
