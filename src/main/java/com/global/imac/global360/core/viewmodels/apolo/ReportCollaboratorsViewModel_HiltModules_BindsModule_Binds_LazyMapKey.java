/*
 * Key holder for the BindsModule entry: the ViewModel's fully qualified name, plus a field of that
 * type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class ReportCollaboratorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportCollaboratorsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewModel";
}
