/*
 * Lazy map key for BindsModule: the ViewModel's full class name as a string, alongside a field
 * typed to that class.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class ReportChangePriceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportChangePriceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel";
}
