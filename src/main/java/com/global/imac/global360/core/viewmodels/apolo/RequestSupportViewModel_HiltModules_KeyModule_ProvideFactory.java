/*
 * Dagger factory for RequestSupportViewModel's key-set entry. get() boxes provide(), which
 * forwards to KeyModule.provide() and therefore yields true, and create() returns one shared
 * instance.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily initialized on the first create() call; class loading guarantees that exactly one
  // instance exists.
  private static final class InstanceHolder {
    static final RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
