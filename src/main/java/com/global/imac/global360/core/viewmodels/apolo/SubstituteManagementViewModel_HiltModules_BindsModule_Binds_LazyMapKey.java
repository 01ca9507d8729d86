/*
 * Key holder for the BindsModule entry: the ViewModel's full class name, and a field of its type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class SubstituteManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubstituteManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel";
}
