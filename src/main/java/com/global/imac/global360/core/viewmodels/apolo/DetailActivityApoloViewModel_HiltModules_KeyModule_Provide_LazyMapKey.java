/*
 * Holds the class-name string for the KeyModule entry. It must stay identical to the BindsModule
 * holder's string.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class DetailActivityApoloViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DetailActivityApoloViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloViewModel";
}
