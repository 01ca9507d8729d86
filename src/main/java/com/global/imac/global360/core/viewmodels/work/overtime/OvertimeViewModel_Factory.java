/*
 * Builds OvertimeViewModel instances from five use-case providers so the dependency graph can
 * request the view model when needed. create wraps the providers in a factory. get pulls one value
 * from each provider and passes them to newInstance, which calls the view model's constructor
 * directly. Nothing is cached, so each get call returns a fresh view model.
 */
package com.global.imac.global360.core.viewmodels.work.overtime;

import com.global.imac.global360.domain.usecases.overtime.CatalogUseCase;
import com.global.imac.global360.domain.usecases.overtime.OvertimeUseCase;
import com.global.imac.global360.domain.usecases.overtime.SupportDayUseCase;
import com.global.imac.global360.domain.usecases.overtime.WorkBreakUseCase;
import com.global.imac.global360.domain.usecases.overtime.overtime.OverTimeHistoricalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OvertimeViewModel_Factory implements Factory<OvertimeViewModel> {
  // These provider fields are set once at construction and read only in get. All five are passed
  // by position, so their order must match the view model's constructor parameters.
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<OvertimeUseCase> overtimeUseCaseProvider;

  private final Provider<WorkBreakUseCase> workBreakUseCaseProvider;

  private final Provider<SupportDayUseCase> supportDayUseCaseProvider;

  private final Provider<OverTimeHistoricalUseCase> historicalUseCaseProvider;

  private OvertimeViewModel_Factory(Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<OvertimeUseCase> overtimeUseCaseProvider,
      Provider<WorkBreakUseCase> workBreakUseCaseProvider,
      Provider<SupportDayUseCase> supportDayUseCaseProvider,
      Provider<OverTimeHistoricalUseCase> historicalUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.overtimeUseCaseProvider = overtimeUseCaseProvider;
    this.workBreakUseCaseProvider = workBreakUseCaseProvider;
    this.supportDayUseCaseProvider = supportDayUseCaseProvider;
    this.historicalUseCaseProvider = historicalUseCaseProvider;
  }

  @Override
  public OvertimeViewModel get() {
    // Java evaluates the arguments left to right, so the catalog provider is queried first and the
    // historical provider last. An exception from any provider stops the call before the view
    // model is built.
    return newInstance(catalogUseCaseProvider.get(), overtimeUseCaseProvider.get(), workBreakUseCaseProvider.get(), supportDayUseCaseProvider.get(), historicalUseCaseProvider.get());
  }

  public static OvertimeViewModel_Factory create(Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<OvertimeUseCase> overtimeUseCaseProvider,
      Provider<WorkBreakUseCase> workBreakUseCaseProvider,
      Provider<SupportDayUseCase> supportDayUseCaseProvider,
      Provider<OverTimeHistoricalUseCase> historicalUseCaseProvider) {
    return new OvertimeViewModel_Factory(catalogUseCaseProvider, overtimeUseCaseProvider, workBreakUseCaseProvider, supportDayUseCaseProvider, historicalUseCaseProvider);
  }

  // Takes use cases that are already resolved, so callers can build the view model without going
  // through providers.
  public static OvertimeViewModel newInstance(CatalogUseCase catalogUseCase,
      OvertimeUseCase overtimeUseCase, WorkBreakUseCase workBreakUseCase,
      SupportDayUseCase supportDayUseCase, OverTimeHistoricalUseCase historicalUseCase) {
    return new OvertimeViewModel(catalogUseCase, overtimeUseCase, workBreakUseCase, supportDayUseCase, historicalUseCase);
  }
}
