package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcActivitiesWithoutAssignViewModel}.
 */
public final class PgcActivitiesWithoutAssignViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. The key string must stay equal to the view model's fully qualified name, the
   * same as the binds key.
   */
  static PgcActivitiesWithoutAssignViewModel keepFieldType;

  /**
   * Represents the key used in the {@link java.lang.Boolean} {@link
   * dagger.multibindings.IntoMap} provisions for the class {@link
   * PgcActivitiesWithoutAssignViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcActivitiesWithoutAssignViewModel";
}
