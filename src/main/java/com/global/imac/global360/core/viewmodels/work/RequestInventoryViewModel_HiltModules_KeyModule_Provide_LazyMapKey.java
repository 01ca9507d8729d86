/*
 * Holds the class-name string that keys the KeyModule key-set entry for RequestInventoryViewModel,
 * matching its full class name.
 */
package com.global.imac.global360.core.viewmodels.work;

public final class RequestInventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RequestInventoryViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.RequestInventoryViewModel";
}
