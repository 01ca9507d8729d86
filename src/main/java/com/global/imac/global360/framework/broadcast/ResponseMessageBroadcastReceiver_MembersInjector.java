/*
 * Fills the notificationManager field of an existing ResponseMessageBroadcastReceiver. The create
 * method wraps a RetrieveNotificationManager provider, and injectMembers pulls one value from it
 * per call and passes it to the static injectNotificationManager, which does the assignment.
 */
package com.global.imac.global360.framework.broadcast;

import com.global.imac.global360.framework.notification.manager.RetrieveNotificationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResponseMessageBroadcastReceiver_MembersInjector implements MembersInjector<ResponseMessageBroadcastReceiver> {
  private final Provider<RetrieveNotificationManager> notificationManagerProvider;

  private ResponseMessageBroadcastReceiver_MembersInjector(
      Provider<RetrieveNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(ResponseMessageBroadcastReceiver instance) {
    // The provider is asked anew on each call, so injecting two receivers reads it twice.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static MembersInjector<ResponseMessageBroadcastReceiver> create(
      Provider<RetrieveNotificationManager> notificationManagerProvider) {
    return new ResponseMessageBroadcastReceiver_MembersInjector(notificationManagerProvider);
  }

  // Writes the field directly, so notificationManager must be visible within this package; a
  // second call overwrites the earlier value, and a null argument is stored as is.
  public static void injectNotificationManager(ResponseMessageBroadcastReceiver instance,
      RetrieveNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
