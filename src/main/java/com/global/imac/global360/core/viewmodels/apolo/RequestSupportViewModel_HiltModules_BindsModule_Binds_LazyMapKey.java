/*
 * Lazy map key for BindsModule: the class name as a string, plus a field typed to the ViewModel.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class RequestSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RequestSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel";
}
