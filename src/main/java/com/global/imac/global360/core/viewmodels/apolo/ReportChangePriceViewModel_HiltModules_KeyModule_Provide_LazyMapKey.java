/*
 * Lazy map key for KeyModule, carrying the same class-name string as the BindsModule key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class ReportChangePriceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportChangePriceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel";
}
