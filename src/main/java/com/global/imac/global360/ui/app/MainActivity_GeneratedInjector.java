/*
 * Single method ActivityC implements to fill a MainActivity's injected members.
 */
package com.global.imac.global360.ui.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
