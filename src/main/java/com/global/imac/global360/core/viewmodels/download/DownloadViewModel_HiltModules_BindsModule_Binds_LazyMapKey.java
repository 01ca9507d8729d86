package com.global.imac.global360.core.viewmodels.download;

/**
 * Holds the name of {@link DownloadViewModel} used as a lazy class map key.
 */
public final class DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match DownloadViewModel's fully qualified name, as the key module's does.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.download.DownloadViewModel";

  static DownloadViewModel keepFieldType;
}
