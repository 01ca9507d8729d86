package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcDeclineViewModel}.
 */
public final class PgcDeclineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps PgcDeclineViewModel referenced while the map key is a string.
   */
  static PgcDeclineViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * PgcDeclineViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewModel";
}
