package com.global.imac.global360.core.viewmodels.work.pgc;

/**
 * Represents the type key Dagger generated for the class {@link
 * PgcCollaboratorViewModel}.
 */
public final class PgcCollaboratorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps a reference to PgcCollaboratorViewModel alongside the string
   * key.
   */
  static PgcCollaboratorViewModel keepFieldType;

  /**
   * Class name used as the lazy map key of the {@link ViewModel} binding for the class {@link
   * PgcCollaboratorViewModel}.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorViewModel";
}
