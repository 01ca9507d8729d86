/*
 * Key holder for the KeyModule map entry, carrying the same class-name string as the BindsModule
 * key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class EvidenceApoloFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EvidenceApoloFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel";
}
