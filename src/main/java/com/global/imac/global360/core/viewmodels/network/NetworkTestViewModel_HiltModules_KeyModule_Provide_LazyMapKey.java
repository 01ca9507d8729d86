package com.global.imac.global360.core.viewmodels.network;

/**
 * Holds the name of {@link NetworkTestViewModel} used as a lazy class map key.
 */
public final class NetworkTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal NetworkTestViewModel's fully qualified name, because the map key is this string.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.network.NetworkTestViewModel";

  static NetworkTestViewModel keepFieldType;
}
