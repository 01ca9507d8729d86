/*
 * Constructs ImageNotificationCreator objects from an Android Context. The create method stores a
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
public final class ImageNotificationCreator_Factory implements Factory<ImageNotificationCreator> {
  private final Provider<Context> contextProvider;

  private ImageNotificationCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageNotificationCreator get() {
    // No creator is kept between calls, so each get returns a new ImageNotificationCreator even
    // when the Context is the same.
    return newInstance(contextProvider.get());
  }

  public static ImageNotificationCreator_Factory create(Provider<Context> contextProvider) {
    return new ImageNotificationCreator_Factory(contextProvider);
  }

  public static ImageNotificationCreator newInstance(Context context) {
    return new ImageNotificationCreator(context);
  }
}
