/*
 * Pairs the BindsModule map key with AnalyticsViewModel's full class name. The string must match
 * that class's package and name exactly.
 */
package com.global.imac.global360.core.viewmodels.analytics;

public final class AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnalyticsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.analytics.AnalyticsViewModel";
}
