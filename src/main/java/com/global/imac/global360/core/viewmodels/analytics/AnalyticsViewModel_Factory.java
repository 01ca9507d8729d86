/*
 * Builds AnalyticsViewModel instances for Dagger from four use-case providers. create wraps the
 * providers in a factory, get resolves each provider, and newInstance passes the four results to
 * the view model constructor. The providers are set once in the constructor and never replaced, so
 * every get call draws from the same four sources.
 */
package com.global.imac.global360.core.viewmodels.analytics;

import com.global.imac.global360.domain.usecases.analytics.GetAlertAforoAreaDetailUseCase;
import com.global.imac.global360.domain.usecases.analytics.GetAlertAforoAreaUseCase;
import com.global.imac.global360.domain.usecases.analytics.GetCameraDataUseCase;
import com.global.imac.global360.domain.usecases.analytics.GetDetailBranchUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<GetCameraDataUseCase> getCameraDataUseCaseProvider;

  private final Provider<GetDetailBranchUseCase> getDetailBranchUseCaseProvider;

  private final Provider<GetAlertAforoAreaUseCase> getAlertAforoAreaUseCaseProvider;

  private final Provider<GetAlertAforoAreaDetailUseCase> getAlertAforoAreaDetailUseCaseProvider;

  /**
   * Private, so instances come only through create. It only stores the providers and resolves
   * nothing, so building the factory does not touch any use case yet.
   */
  private AnalyticsViewModel_Factory(
      Provider<GetCameraDataUseCase> getCameraDataUseCaseProvider,
      Provider<GetDetailBranchUseCase> getDetailBranchUseCaseProvider,
      Provider<GetAlertAforoAreaUseCase> getAlertAforoAreaUseCaseProvider,
      Provider<GetAlertAforoAreaDetailUseCase> getAlertAforoAreaDetailUseCaseProvider) {
    this.getCameraDataUseCaseProvider = getCameraDataUseCaseProvider;
    this.getDetailBranchUseCaseProvider = getDetailBranchUseCaseProvider;
    this.getAlertAforoAreaUseCaseProvider = getAlertAforoAreaUseCaseProvider;
    this.getAlertAforoAreaDetailUseCaseProvider = getAlertAforoAreaDetailUseCaseProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // Every get call asks all four providers again, left to right: camera data, branch detail,
    // area alert, then area alert detail. Whether they hand back fresh or shared objects depends
    // on how those providers are bound.
    return newInstance(getCameraDataUseCaseProvider.get(), getDetailBranchUseCaseProvider.get(), getAlertAforoAreaUseCaseProvider.get(), getAlertAforoAreaDetailUseCaseProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<GetCameraDataUseCase> getCameraDataUseCaseProvider,
      Provider<GetDetailBranchUseCase> getDetailBranchUseCaseProvider,
      Provider<GetAlertAforoAreaUseCase> getAlertAforoAreaUseCaseProvider,
      Provider<GetAlertAforoAreaDetailUseCase> getAlertAforoAreaDetailUseCaseProvider) {
    return new AnalyticsViewModel_Factory(getCameraDataUseCaseProvider, getDetailBranchUseCaseProvider, getAlertAforoAreaUseCaseProvider, getAlertAforoAreaDetailUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four use cases build the view model without providers.
   * The parameter order must match the AnalyticsViewModel constructor.
   */
  public static AnalyticsViewModel newInstance(GetCameraDataUseCase getCameraDataUseCase,
      GetDetailBranchUseCase getDetailBranchUseCase, GetAlertAforoAreaUseCase getAlertAforoAreaUseCase,
      GetAlertAforoAreaDetailUseCase getAlertAforoAreaDetailUseCase) {
    return new AnalyticsViewModel(getCameraDataUseCase, getDetailBranchUseCase, getAlertAforoAreaUseCase, getAlertAforoAreaDetailUseCase);
  }
}
