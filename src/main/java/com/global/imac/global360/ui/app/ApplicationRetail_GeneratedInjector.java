/*
 * Single method SingletonC implements to fill an ApplicationRetail's injected members.
 */
package com.global.imac.global360.ui.app;

public interface ApplicationRetail_GeneratedInjector {
  void injectApplicationRetail(ApplicationRetail applicationRetail);
}
