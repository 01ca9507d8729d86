/*
 * Supplies OverTimeHistoricalUseCase objects that take no dependencies; each get call builds a new
 * one by way of newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverTimeHistoricalUseCase_Factory implements Factory<OverTimeHistoricalUseCase> {
  @Override
  public OverTimeHistoricalUseCase get() {
    return newInstance();
  }

  public static OverTimeHistoricalUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverTimeHistoricalUseCase newInstance() {
    return new OverTimeHistoricalUseCase();
  }

  // Sharing one factory is possible because it has no fields; the holder class is loaded, and
  // INSTANCE built, only when create first runs.
  private static final class InstanceHolder {
    static final OverTimeHistoricalUseCase_Factory INSTANCE = new OverTimeHistoricalUseCase_Factory();
  }
}
