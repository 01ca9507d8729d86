package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcEvaluatorViewModel}.
 */
public final class PgcEvaluatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps PgcEvaluatorViewModel referenced while the map key is a string.
   */
  static PgcEvaluatorViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * PgcEvaluatorViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcEvaluatorViewModel";
}
