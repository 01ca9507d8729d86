/*
 * Supplies the class-name string for the KeyModule entry. It must equal the BindsModule holder's
 * string for this view model.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class AssignmentPromotionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssignmentPromotionsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsViewModel";
}
