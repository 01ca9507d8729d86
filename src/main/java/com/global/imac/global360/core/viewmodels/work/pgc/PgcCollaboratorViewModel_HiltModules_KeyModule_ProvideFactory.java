/*
 * Wraps KeyModule.provide in a stateless Boolean factory that supplies the key-set entry for
 * PgcCollaboratorViewModel.
 */
package com.global.imac.global360.core.viewmodels.work.pgc;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgcCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PgcCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PgcCollaboratorViewModel_HiltModules.KeyModule.provide();
  }

  // This is a lazy singleton: INSTANCE is built on the first call to create and shared by every
  // caller. JVM class initialization ensures it is built only once.
  private static final class InstanceHolder {
    static final PgcCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PgcCollaboratorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
