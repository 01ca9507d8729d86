/*
 * Key holder for the KeyModule entry, with the same class-name string as the BindsModule key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class ReportCollaboratorsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportCollaboratorsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewModel";
}
