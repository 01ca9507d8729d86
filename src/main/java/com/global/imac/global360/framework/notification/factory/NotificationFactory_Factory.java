/*
 * Builds NotificationFactory objects from a map that links NotificationType Kotlin classes to
 * NotificationCreator instances. On every get call the whole map is read from its provider and
 * passed to newInstance, which hands it straight to the NotificationFactory constructor.
 */
package com.global.imac.global360.framework.notification.factory;

import com.global.imac.global360.framework.notification.interfaces.NotificationCreator;
import com.global.imac.global360.framework.notification.interfaces.NotificationType;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.reflect.KClass;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  // The wildcard value type lets the map hold any NotificationCreator subtype, while keys are
  // limited to classes of NotificationType or its subtypes.
  private final Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider;

  private NotificationFactory_Factory(
      Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public NotificationFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static NotificationFactory_Factory create(
      Provider<Map<KClass<? extends NotificationType>, ? extends NotificationCreator>> creatorsProvider) {
    return new NotificationFactory_Factory(creatorsProvider);
  }

  public static NotificationFactory newInstance(
      Map<KClass<? extends NotificationType>, ? extends NotificationCreator> creators) {
    // The map reference arrives unchanged: no entries are checked, added or removed here, so an
    // empty map or a missing key reaches the constructor as given.
    return new NotificationFactory(creators);
  }
}
