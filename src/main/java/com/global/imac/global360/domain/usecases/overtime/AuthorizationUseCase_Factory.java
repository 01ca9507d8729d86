/*
 * Supplies AuthorizationUseCase objects, which need no dependencies, so get simply calls the
 * no-argument constructor through newInstance.
 */
package com.global.imac.global360.domain.usecases.overtime;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationUseCase_Factory implements Factory<AuthorizationUseCase> {
  @Override
  public AuthorizationUseCase get() {
    return newInstance();
  }

  public static AuthorizationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationUseCase newInstance() {
    return new AuthorizationUseCase();
  }

  // The nested holder is initialized only when create first reads INSTANCE, so the single
  // stateless factory is made lazily and thread-safely.
  private static final class InstanceHolder {
    static final AuthorizationUseCase_Factory INSTANCE = new AuthorizationUseCase_Factory();
  }
}
