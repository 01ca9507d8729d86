/*
 * Factory<Boolean> for the ReportCollaborators key-set entry. It forwards to KeyModule.provide(),
 * which returns true, and create() always hands back the same lazily built instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportCollaboratorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportCollaboratorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportCollaboratorsViewModel_HiltModules.KeyModule.provide();
  }

  // The nested class defers construction of INSTANCE until create() first runs, and the JVM builds
  // it exactly once.
  private static final class InstanceHolder {
    static final ReportCollaboratorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportCollaboratorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
