/*
 * Holds the fully qualified class-name string that Dagger uses as ChangePasswordViewModel's lazy
 * key-set key; keepFieldType only references the type.
 */
package com.global.imac.global360.core.viewmodels.account;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.account.ChangePasswordViewModel";

  @SuppressWarnings("unused")
  static ChangePasswordViewModel keepFieldType;
}
