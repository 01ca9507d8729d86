package com.global.imac.global360.core.viewmodels.communication;

/**
 * Holds the name of {@link ChatViewModel} used as a lazy class map key.
 */
public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match ChatViewModel's fully qualified name, as the key module's does.
   */
  public static String lazyClassKeyName = "com.global.imac.global360.core.viewmodels.communication.ChatViewModel";

  static ChatViewModel keepFieldType;
}
