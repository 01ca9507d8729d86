/*
 * Lazy map key for KeyModule, matching the BindsModule key string.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class RequestSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RequestSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel";
}
