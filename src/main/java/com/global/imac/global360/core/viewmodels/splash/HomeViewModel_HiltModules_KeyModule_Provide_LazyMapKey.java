/*
 * Holds the class-name string that keys the KeyModule key-set entry for HomeViewModel.
 */
package com.global.imac.global360.core.viewmodels.splash;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.splash.HomeViewModel";
}
