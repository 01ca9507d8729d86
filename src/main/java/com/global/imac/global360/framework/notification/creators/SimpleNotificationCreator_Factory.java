/*
 * Constructs SimpleNotificationCreator objects from an Android Context. The create method stores a
 * Context provider; get reads that provider on each call and passes the Context to newInstance,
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
public final class SimpleNotificationCreator_Factory implements Factory<SimpleNotificationCreator> {
  private final Provider<Context> contextProvider;

  private SimpleNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleNotificationCreator get() {
    // No creator is kept between calls, so each get returns a new SimpleNotificationCreator even
    // when the Context is the same.
    return newInstance(contextProvider.get());
  }

  public static SimpleNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new SimpleNotificationCreator_Factory(contextProvider);
  }

  public static SimpleNotificationCreator newInstance(Context context) {
    return new SimpleNotificationCreator(context);
  }
}
