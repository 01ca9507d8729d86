/*
 * Builds SendMessageWorker objects from a Context and WorkerParameters, sharing one factory object
 * across callers.
 */
package com.global.imac.global360.framework.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class SendMessageWorker_Factory {
  public SendMessageWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  public static SendMessageWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendMessageWorker newInstance(Context context, WorkerParameters params) {
    return new SendMessageWorker(context, params);
  }

  /**
   * INSTANCE is created when create() first touches this holder, and class initialization makes
   * that happen once.
   */
  private static final class InstanceHolder {
    static final SendMessageWorker_Factory INSTANCE = new SendMessageWorker_Factory();
  }
}
