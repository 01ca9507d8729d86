/*
 * Supplies SupportDayUseCase objects that take no dependencies; each get call builds a new one
 * through newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportDayUseCase_Factory implements Factory<SupportDayUseCase> {
  @Override
  public SupportDayUseCase get() {
    return newInstance();
  }

  public static SupportDayUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportDayUseCase newInstance() {
    return new SupportDayUseCase();
  }

  // INSTANCE is created on first use of create by the class-loading rules, and every later create
  // call returns that same factory.
  private static final class InstanceHolder {
    static final SupportDayUseCase_Factory INSTANCE = new SupportDayUseCase_Factory();
  }
}
