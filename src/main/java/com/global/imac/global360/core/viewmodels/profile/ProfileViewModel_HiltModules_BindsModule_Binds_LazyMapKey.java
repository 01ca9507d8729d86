package com.global.imac.global360.core.viewmodels.profile;

/**
 * Holds the name of {@link ProfileViewModel} used as a lazy class map key.
 */
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match ProfileViewModel's fully qualified name, as the key module's does.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
