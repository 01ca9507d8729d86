package com.global.imac.global360.core.viewmodels.work.pgc;

public final class PgcEvaluatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the key class's fully qualified name; update on rename.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcEvaluatorViewModel";

  // Keeps the key class referenced so it is not stripped.
  static PgcEvaluatorViewModel keepFieldType;
}
