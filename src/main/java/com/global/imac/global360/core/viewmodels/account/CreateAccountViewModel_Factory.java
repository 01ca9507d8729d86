/*
 * Supplies CreateAccountViewModel instances to Dagger from two providers, a Context and a
 * RegisterAccountUseCase. create stores both providers, get reads one value from each, and
 * newInstance passes those values to the constructor. This factory keeps no instance, so each get
 * builds a new view model.
 */
package com.global.imac.global360.core.viewmodels.account;

import android.content.Context;

import com.global.imac.global360.domain.usecases.account.RegisterAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterAccountUseCase> registerAccountUseCaseProvider;

  private CreateAccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.registerAccountUseCaseProvider = registerAccountUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Java evaluates these arguments left to right, so the Context provider is read before the
    // use-case provider. Both are queried on every call, so each view model receives whatever
    // those bindings yield at that moment.
    return newInstance(contextProvider.get(), registerAccountUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider) {
    return new CreateAccountViewModel_Factory(contextProvider, registerAccountUseCaseProvider);
  }

  // Argument order must match the constructor: Context first, then the use case.
  public static CreateAccountViewModel newInstance(Context context,
      RegisterAccountUseCase registerAccountUseCase) {
    return new CreateAccountViewModel(context, registerAccountUseCase);
  }
}
