package com.global.imac.global360.core.viewmodels.download;

/**
 * Holds the name of {@link DownloadViewModel} used as a lazy class map key.
 */
public final class DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never read besides the type field; must equal DownloadViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.download.DownloadViewModel";

  static DownloadViewModel keepFieldType;
}
