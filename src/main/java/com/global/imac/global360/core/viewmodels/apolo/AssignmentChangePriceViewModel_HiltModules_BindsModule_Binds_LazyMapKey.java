/*
 * Names AssignmentChangePriceViewModel by its full class name for the BindsModule map entry.
 * keepFieldType is null and only refers to the type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class AssignmentChangePriceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AssignmentChangePriceViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceViewModel";
}
