/*
 * Dagger Factory<Boolean> for KeyModule's entry. get() and provide() both delegate to
 * KeyModule.provide(), so the result is always true.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportChangePriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportChangePriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportChangePriceViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized when create() first reads INSTANCE; the JVM's class-initialization rules make this
  // happen once without explicit locking.
  private static final class InstanceHolder {
    static final ReportChangePriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportChangePriceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
