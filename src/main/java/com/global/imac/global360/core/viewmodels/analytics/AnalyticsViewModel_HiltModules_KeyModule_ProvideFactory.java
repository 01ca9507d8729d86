/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get delegates to provide, which always
 * returns true, and create returns one shared instance.
 */
package com.global.imac.global360.core.viewmodels.analytics;

import dagger.internal.Factory;

public final class AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnalyticsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call, and JVM class initialization builds INSTANCE exactly
   * once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
