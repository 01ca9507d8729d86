/*
 * Lazy map key for BindsModule: the ViewModel's class name string, plus a field of its type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class SupportDecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupportDecisionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel";
}
