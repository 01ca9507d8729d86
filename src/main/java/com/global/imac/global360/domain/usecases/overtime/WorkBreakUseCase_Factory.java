/*
 * Supplies WorkBreakUseCase objects that take no dependencies; each get builds a new one through
 * newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkBreakUseCase_Factory implements Factory<WorkBreakUseCase> {
  @Override
  public WorkBreakUseCase get() {
    return newInstance();
  }

  public static WorkBreakUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkBreakUseCase newInstance() {
    return new WorkBreakUseCase();
  }

  // INSTANCE is created on first use of create by the class-loading rules, and every later create
  // call returns that same factory.
  private static final class InstanceHolder {
    static final WorkBreakUseCase_Factory INSTANCE = new WorkBreakUseCase_Factory();
  }
}
