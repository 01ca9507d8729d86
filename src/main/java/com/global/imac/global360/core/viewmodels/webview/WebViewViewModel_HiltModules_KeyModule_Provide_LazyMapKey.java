/*
 * Holds the class-name string that keys the KeyModule key-set entry for WebViewViewModel, matching
 * its full class name.
 */
package com.global.imac.global360.core.viewmodels.webview;

public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WebViewViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.webview.WebViewViewModel";
}
