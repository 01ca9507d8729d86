/*
 * Builds ChatViewModel objects for Dagger: create wraps a Context provider, and each get call asks
 * that provider for a Context and passes it to newInstance, which calls the ChatViewModel
 * constructor.
 */
package com.global.imac.global360.core.viewmodels.communication;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * com.global.imac.global360.core.viewmodels.communication.ChatViewModel
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<Context> contextProvider;

  private ChatViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatViewModel get() {
    // newInstance always constructs a new object, so every get call returns a separate
    // ChatViewModel, with no caching here.
    return newInstance(contextProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Context> contextProvider) {
    return new ChatViewModel_Factory(contextProvider);
  }

  public static ChatViewModel newInstance(Context context) {
    return new ChatViewModel(context);
  }
}
