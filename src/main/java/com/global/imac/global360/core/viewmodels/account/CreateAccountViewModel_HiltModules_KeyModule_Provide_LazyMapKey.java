/*
 * Holds the fully qualified class-name string that Dagger uses as CreateAccountViewModel's lazy
 * key-set key; keepFieldType only references the type.
 */
package com.global.imac.global360.core.viewmodels.account;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.account.CreateAccountViewModel";

  @SuppressWarnings("unused")
  static CreateAccountViewModel keepFieldType;
}
