/*
 * Constructs RetrieveNotificationManager objects from an Android Context. The create method stores
 * a Context provider, and each get call reads it and passes the Context to newInstance, which
 * calls the constructor directly.
 */
package com.global.imac.global360.framework.notification.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrieveNotificationManager_Factory implements Factory<RetrieveNotificationManager> {
  private final Provider<Context> contextProvider;

  private RetrieveNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrieveNotificationManager get() {
    // Nothing is cached here, so each get builds a separate manager; any sharing of one manager
    // would have to come from the binding that uses this factory.
    return newInstance(contextProvider.get());
  }

  public static RetrieveNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new RetrieveNotificationManager_Factory(contextProvider);
  }

  public static RetrieveNotificationManager newInstance(Context context) {
    return new RetrieveNotificationManager(context);
  }
}
