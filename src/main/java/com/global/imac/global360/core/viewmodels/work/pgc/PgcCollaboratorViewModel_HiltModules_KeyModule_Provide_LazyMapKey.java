package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcCollaboratorViewModel}.
 */
public final class PgcCollaboratorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned. The string must equal the view model's full class name and the binds key.
   */
  static PgcCollaboratorViewModel keepFieldType;

  /**
   * Represents the key used in the {@link java.lang.Boolean} {@link
   * dagger.multibindings.IntoMap} provisions for the class {@link
   * PgcCollaboratorViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorViewModel";
}
