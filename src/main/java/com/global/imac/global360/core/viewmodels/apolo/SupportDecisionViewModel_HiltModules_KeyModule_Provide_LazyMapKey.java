package com.global.imac.global360.core.viewmodels.apolo;

/**
 * Holds the name of {@link SupportDecisionViewModel} used as a lazy class map key.
 */
public final class SupportDecisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal SupportDecisionViewModel's fully qualified name, because the map key is this
   * string.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel";

  /**
   * Never read here; its declared type ties the key name to the class.
   */
  static SupportDecisionViewModel keepFieldType;
}
