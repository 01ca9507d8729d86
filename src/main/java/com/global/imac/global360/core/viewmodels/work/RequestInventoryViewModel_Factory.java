/*
 * Builds RequestInventoryViewModel instances from three providers: a Context, a printers use case
 * and a material use case. create() stores the providers. Each get() call takes one value from
 * every provider and passes them to newInstance(), which calls the constructor directly.
 */
package com.global.imac.global360.core.viewmodels.work;

import android.content.Context;

import com.global.imac.global360.domain.usecases.chedraui.GetMaterialUseCase;
import com.global.imac.global360.domain.usecases.chedraui.GetPrintersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestInventoryViewModel_Factory implements Factory<RequestInventoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetPrintersUseCase> getPrintersUseCaseProvider;

  private final Provider<GetMaterialUseCase> getMaterialUseCaseProvider;

  /**
   * Private, so a factory can be obtained only through create().
   */
  private RequestInventoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetPrintersUseCase> getPrintersUseCaseProvider,
      Provider<GetMaterialUseCase> getMaterialUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getPrintersUseCaseProvider = getPrintersUseCaseProvider;
    this.getMaterialUseCaseProvider = getMaterialUseCaseProvider;
  }

  @Override
  public RequestInventoryViewModel get() {
    // Java evaluates the arguments left to right: context first, then printers, then material.
    // Nothing is cached, so each call returns a new view model.
    return newInstance(contextProvider.get(), getPrintersUseCaseProvider.get(), getMaterialUseCaseProvider.get());
  }

  public static RequestInventoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetPrintersUseCase> getPrintersUseCaseProvider,
      Provider<GetMaterialUseCase> getMaterialUseCaseProvider) {
    return new RequestInventoryViewModel_Factory(contextProvider, getPrintersUseCaseProvider, getMaterialUseCaseProvider);
  }

  /**
   * The argument order must match the RequestInventoryViewModel constructor: context, printers,
   * then material.
   */
  public static RequestInventoryViewModel newInstance(Context context,
      GetPrintersUseCase getPrintersUseCase, GetMaterialUseCase getMaterialUseCase) {
    return new RequestInventoryViewModel(context, getPrintersUseCase, getMaterialUseCase);
  }
}
