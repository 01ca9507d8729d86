/*
 * Gives the full class name of DetailActivityPreviewApoloViewModel as the BindsModule map key.
 * keepFieldType is null and only refers to that type.
 */
package com.global.imac.global360.core.viewmodels.apolo;

public final class DetailActivityPreviewApoloViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DetailActivityPreviewApoloViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel";
}
