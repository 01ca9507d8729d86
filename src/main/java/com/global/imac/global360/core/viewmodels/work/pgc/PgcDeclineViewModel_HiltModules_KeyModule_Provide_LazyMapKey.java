package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcDeclineViewModel}.
 */
public final class PgcDeclineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. The string must match the full class name used by the binds key.
   */
  static PgcDeclineViewModel keepFieldType;

  /**
   * Represents the key used in the {@link java.lang.Boolean} {@link
   * dagger.multibindings.IntoMap} provisions for the class {@link
   * PgcDeclineViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewModel";
}
