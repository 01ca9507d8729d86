/*
 * Declares one void method that takes a ResponseMessageBroadcastReceiver to inject into.
 */
package com.global.imac.global360.framework.broadcast;

public interface ResponseMessageBroadcastReceiver_GeneratedInjector {
  void injectResponseMessageBroadcastReceiver(
      ResponseMessageBroadcastReceiver responseMessageBroadcastReceiver);
}
