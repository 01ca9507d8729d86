package com.global.imac.global360.core.viewmodels.network;

/**
 * Holds the name of {@link NetworkTestViewModel} used as a lazy class map key.
 */
public final class NetworkTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match NetworkTestViewModel's fully qualified name, as the key module's does.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.network.NetworkTestViewModel";

  static NetworkTestViewModel keepFieldType;
}
