package com.global.imac.global360.core.viewmodels.communication;

/**
 * Holds the name of {@link ChatViewModel} used as a lazy class map key.
 */
public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.communication.ChatViewModel";

  /**
   * Never read here; its declared type ties the key name to ChatViewModel.
   */
  static ChatViewModel keepFieldType;
}
