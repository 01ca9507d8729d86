/*
 * Key holder for the KeyModule entry, naming the same ViewModel class as the BindsModule key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class SubstituteManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubstituteManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel";
}
