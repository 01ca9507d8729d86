/*
 * Constructs ActionNotificationCreator objects from an Android Context. The create method stores a
 * Context provider, and get reads it on each call and forwards the result to newInstance, which
 * calls the constructor directly.
 */
package com.global.imac.global360.framework.notification.creators;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionNotificationCreator_Factory implements Factory<ActionNotificationCreator> {
  private final Provider<Context> contextProvider;

  private ActionNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionNotificationCreator get() {
    // Nothing is cached, so two get calls build two separate creators even if the provider returns
    // the same Context.
    return newInstance(contextProvider.get());
  }

  public static ActionNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new ActionNotificationCreator_Factory(contextProvider);
  }

  public static ActionNotificationCreator newInstance(Context context) {
    return new ActionNotificationCreator(context);
  }
}
