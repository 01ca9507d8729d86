/*
 * Builds HomeViewModel instances from four providers: a Context and three use cases. create()
 * stores the providers. Each get() call takes one value from every provider and hands them to
 * newInstance(), which calls the constructor directly. newInstance() can also be used alone with
 * ready-made arguments, skipping the providers.
 */
package com.global.imac.global360.core.viewmodels.splash;

import android.content.Context;

import com.global.imac.global360.domain.usecases.analytics.GetBranchesAvailableUseCase;
import com.global.imac.global360.domain.usecases.caducidades.HistoricalRetailUseCase;
import com.global.imac.global360.domain.usecases.overtime.AuthorizationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetBranchesAvailableUseCase> getBranchesAvailableUseCaseProvider;

  private final Provider<HistoricalRetailUseCase> historicalRetailUseCaseProvider;

  /**
   * Its type is AuthorizationUseCase, and it fills the fourth and last constructor argument.
   */
  private final Provider<AuthorizationUseCase> overTimeUseCaseProvider;

  /**
   * Private, so outside code obtains a factory only through create().
   */
  private HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetBranchesAvailableUseCase> getBranchesAvailableUseCaseProvider,
      Provider<HistoricalRetailUseCase> historicalRetailUseCaseProvider,
      Provider<AuthorizationUseCase> overTimeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getBranchesAvailableUseCaseProvider = getBranchesAvailableUseCaseProvider;
    this.historicalRetailUseCaseProvider = historicalRetailUseCaseProvider;
    this.overTimeUseCaseProvider = overTimeUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // Nothing is cached here, so each call constructs a new HomeViewModel.
    return newInstance(contextProvider.get(), getBranchesAvailableUseCaseProvider.get(), historicalRetailUseCaseProvider.get(), overTimeUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetBranchesAvailableUseCase> getBranchesAvailableUseCaseProvider,
      Provider<HistoricalRetailUseCase> historicalRetailUseCaseProvider,
      Provider<AuthorizationUseCase> overTimeUseCaseProvider) {
    return new HomeViewModel_Factory(contextProvider, getBranchesAvailableUseCaseProvider, historicalRetailUseCaseProvider, overTimeUseCaseProvider);
  }

  /**
   * The argument order must match the HomeViewModel constructor exactly: context, branches,
   * historical retail, authorization.
   */
  public static HomeViewModel newInstance(Context context,
      GetBranchesAvailableUseCase getBranchesAvailableUseCase,
      HistoricalRetailUseCase historicalRetailUseCase, AuthorizationUseCase overTimeUseCase) {
    return new HomeViewModel(context, getBranchesAvailableUseCase, historicalRetailUseCase, overTimeUseCase);
  }
}
