/*
 * Holds the class-name string that Dagger uses as LoginViewModel's lazy map key; keepFieldType
 * only references the type.
 */
package com.global.imac.global360.core.viewmodels.account;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.account.LoginViewModel";

  @SuppressWarnings("unused")
  static LoginViewModel keepFieldType;
}
