package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcDetailViewModel}.
 */
public final class PgcDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps PgcDetailViewModel referenced beside the string key.
   */
  static PgcDetailViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * PgcDetailViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel";
}
