/*
 * Holds the class-name string that keys the BindsModule map entry for WorkDayViewModel.
 */
package com.global.imac.global360.core.viewmodels.work;

public final class WorkDayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkDayViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.work.WorkDayViewModel";
}
