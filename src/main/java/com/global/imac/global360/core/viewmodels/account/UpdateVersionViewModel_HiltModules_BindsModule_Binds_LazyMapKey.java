/*
 * Holds the fully qualified class-name string that Dagger uses as UpdateVersionViewModel's lazy
 * map key; keepFieldType only references the type.
 */
package com.global.imac.global360.core.viewmodels.account;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateVersionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel";

  @SuppressWarnings("unused")
  static UpdateVersionViewModel keepFieldType;
}
