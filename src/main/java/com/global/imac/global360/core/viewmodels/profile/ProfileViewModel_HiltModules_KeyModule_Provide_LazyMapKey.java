package com.global.imac.global360.core.viewmodels.profile;

/**
 * Holds the name of {@link ProfileViewModel} used as a lazy class map key.
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.profile.ProfileViewModel";

  /**
   * Never read here; its declared type ties the key name to ProfileViewModel.
   */
  static ProfileViewModel keepFieldType;
}
