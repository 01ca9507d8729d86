package com.global.imac.global360.core.viewmodels.work.pgc;

public final class PgcReactivateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the key class's fully qualified name; update on rename.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateViewModel";

  // Keeps the key class referenced so it is not stripped.
  static PgcReactivateViewModel keepFieldType;
}
