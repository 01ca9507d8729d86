/*
 * Holds the class-name string that Dagger uses as SettingsViewModel's lazy map key; keepFieldType
 * only references the type.
 */
package com.global.imac.global360.core.viewmodels;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.SettingsViewModel";

  @SuppressWarnings("unused")
  static SettingsViewModel keepFieldType;
}
