package com.global.imac.global360.ui.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.Object;
import java.lang.Override;

/**
 * Base class of the @HiltAndroidApp ApplicationRetail. It owns the root SingletonC, which is built
 * on first use around this application as its context, and fills ApplicationRetail's @Inject
 * fields at the start of onCreate(), before the subclass body runs.
 */
public abstract class Hilt_ApplicationRetail extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationRetail_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationRetail.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // ApplicationRetail extends Hilt_ApplicationRetail
      ((ApplicationRetail_GeneratedInjector) generatedComponent()).injectApplicationRetail(UnsafeCasts.<ApplicationRetail>unsafeCast(this));
    }
  }
}
