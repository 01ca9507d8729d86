/*
 * Constructs MessageNotificationCreator objects from an Android Context. The create method stores
 * a Context provider; get reads that provider on each call and passes the Context to newInstance,
 * which calls the constructor.
 */
package com.global.imac.global360.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageNotificationCreator_Factory implements Factory<MessageNotificationCreator> {
  private final Provider<Context> contextProvider;

  private MessageNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageNotificationCreator get() {
    // No creator is kept between calls, so each get returns a new MessageNotificationCreator even
    // when the Context is the same.
    return newInstance(contextProvider.get());
  }

  public static MessageNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new MessageNotificationCreator_Factory(contextProvider);
  }

  public static MessageNotificationCreator newInstance(Context context) {
    return new MessageNotificationCreator(context);
  }
}
