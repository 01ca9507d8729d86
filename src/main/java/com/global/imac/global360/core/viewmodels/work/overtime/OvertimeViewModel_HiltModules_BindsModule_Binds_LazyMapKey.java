package com.global.imac.global360.core.viewmodels.work.overtime;

/**
 * Represents the type key Dagger generated for the class {@link
 * OvertimeViewModel}.
 */
public final class OvertimeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; its type keeps a reference to OvertimeViewModel beside the string key
   * below.
   */
  static OvertimeViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * OvertimeViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel";
}
