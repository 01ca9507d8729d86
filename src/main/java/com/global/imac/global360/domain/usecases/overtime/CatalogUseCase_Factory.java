/*
 * Supplies CatalogUseCase objects that take no dependencies; each get builds a new one through
 * newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogUseCase_Factory implements Factory<CatalogUseCase> {
  @Override
  public CatalogUseCase get() {
    return newInstance();
  }

  public static CatalogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogUseCase newInstance() {
    return new CatalogUseCase();
  }

  // INSTANCE is created on first use of create by the class-loading rules, and every later create
  // call returns that same factory.
  private static final class InstanceHolder {
    static final CatalogUseCase_Factory INSTANCE = new CatalogUseCase_Factory();
  }
}
