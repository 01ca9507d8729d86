/*
 * Key holder for the KeyModule entry, naming the same ViewModel class as the BindsModule key.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class EvidenceDetailApoloViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EvidenceDetailApoloViewModel keepFieldType;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel";
}
