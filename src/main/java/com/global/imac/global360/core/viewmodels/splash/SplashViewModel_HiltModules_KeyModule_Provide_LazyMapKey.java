/*
 * Holds the class-name string that keys the KeyModule key-set entry for SplashViewModel.
 */
package com.global.imac.global360.core.viewmodels.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.splash.SplashViewModel";
}
