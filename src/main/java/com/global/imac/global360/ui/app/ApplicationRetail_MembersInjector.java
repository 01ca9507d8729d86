/*
 * Fills the three injectable fields of an ApplicationRetail: a HiltWorkerFactory, a
 * RetrieveNotificationManager and a CoroutineScope. create() wraps one Provider per field, and
 * each injectMembers call asks every Provider for a value and assigns it through the matching
 * static setter, which other code may also call directly with a ready value.
 */
package com.global.imac.global360.ui.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.global.imac.global360.framework.notification.manager.RetrieveNotificationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationRetail_MembersInjector implements MembersInjector<ApplicationRetail> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<RetrieveNotificationManager> notificationManagerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * Private, so create() is the only way to obtain an instance.
   */
  private ApplicationRetail_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RetrieveNotificationManager> notificationManagerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public void injectMembers(ApplicationRetail instance) {
    // Fields are set in this order: worker factory, notification manager, then app scope; a
    // Provider that throws leaves the later fields unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAppScope(instance, appScopeProvider.get());
  }

  public static MembersInjector<ApplicationRetail> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RetrieveNotificationManager> notificationManagerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new ApplicationRetail_MembersInjector(workerFactoryProvider, notificationManagerProvider, appScopeProvider);
  }

  /**
   * Assigns the field directly, so these ApplicationRetail fields must be visible within this
   * package.
   */
  public static void injectWorkerFactory(ApplicationRetail instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotificationManager(ApplicationRetail instance,
      RetrieveNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAppScope(ApplicationRetail instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }
}
