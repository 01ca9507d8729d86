/*
 * Key holder for the BindsModule entry: the ViewModel's fully qualified name as a string, and a
 * field of its type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class EvidenceDetailApoloViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EvidenceDetailApoloViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel";
}
