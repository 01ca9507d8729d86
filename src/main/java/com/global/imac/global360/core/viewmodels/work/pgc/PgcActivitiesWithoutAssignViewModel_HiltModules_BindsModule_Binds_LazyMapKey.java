package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcActivitiesWithoutAssignViewModel}.
 */
public final class PgcActivitiesWithoutAssignViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps a reference to the view model class while the map key itself is
   * only a string.
   */
  static PgcActivitiesWithoutAssignViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * PgcActivitiesWithoutAssignViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcActivitiesWithoutAssignViewModel";
}
