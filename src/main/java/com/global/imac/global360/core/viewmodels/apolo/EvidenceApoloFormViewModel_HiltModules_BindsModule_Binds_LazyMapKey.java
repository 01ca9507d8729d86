/*
 * Gives the ViewModel's map binding a key in the form of its fully qualified class name string,
 * plus a static field typed to that class.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class EvidenceApoloFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EvidenceApoloFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel";
}
