/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean whose get always returns true. create
 * returns one shared instance instead of a new one.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

public final class DetailActivityPreviewApoloViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailActivityPreviewApoloViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailActivityPreviewApoloViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created on first access through JVM class initialization, which runs once, so INSTANCE exists
   * only once.
   */
  private static final class InstanceHolder {
    static final DetailActivityPreviewApoloViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailActivityPreviewApoloViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
