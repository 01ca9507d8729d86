package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcDetailViewModel}.
 */
public final class PgcDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. The string must match the full class name used by the binds key.
   */
  static PgcDetailViewModel keepFieldType;

  /**
   * Represents the key used in the {@link java.lang.Boolean} {@link
   * dagger.multibindings.IntoMap} provisions for the class {@link
   * PgcDetailViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel";
}
