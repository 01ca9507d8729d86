package com.global.imac.global360.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.Object;
import java.lang.Override;

/**
 * Base class of the @AndroidEntryPoint ResponseMessageBroadcastReceiver. A receiver has no
 * component of its own: the first onReceive() injects it from the application's SingletonC, found
 * through the context it receives, and later calls leave the fields as they are.
 */
public abstract class Hilt_ResponseMessageBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ResponseMessageBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectResponseMessageBroadcastReceiver(UnsafeCasts.<ResponseMessageBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
