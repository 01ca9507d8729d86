package com.global.imac.global360.core.viewmodels.work.overtime;

/**
 * Represents the type key Dagger generated for the class {@link
 * OvertimeViewModel}.
 */
public final class OvertimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; the field type ties this key to OvertimeViewModel, and the string below
   * matches the binds key exactly.
   */
  static OvertimeViewModel keepFieldType;

  /**
   * Represents the key used in the {@link java.lang.Boolean} {@link
   * dagger.multibindings.IntoMap} provisions for the class {@link
   * OvertimeViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel";
}
