/*
 * Supplies OvertimeUseCase objects that take no dependencies; each get builds a new one through
 * newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OvertimeUseCase_Factory implements Factory<OvertimeUseCase> {
  @Override
  public OvertimeUseCase get() {
    return newInstance();
  }

  public static OvertimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OvertimeUseCase newInstance() {
    return new OvertimeUseCase();
  }

  // INSTANCE is created on first use of create by the class-loading rules, and every later create
  // call returns that same factory.
  private static final class InstanceHolder {
    static final OvertimeUseCase_Factory INSTANCE = new OvertimeUseCase_Factory();
  }
}
