/*
 * Builds NetworkTestViewModel objects for Dagger from two providers, one for RunNetworkTestUseCase
 * and one for ConnectionInfoRepository. create stores both providers. Each get call asks each
 * provider for a value and passes the two values to newInstance, which calls the constructor with
 * the use case first and the repository second.
 */
package com.global.imac.global360.core.viewmodels.network;

import com.global.imac.global360.data.repository.claro360.network.ConnectionInfoRepository;
import com.global.imac.global360.domain.usecases.network.RunNetworkTestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkTestViewModel_Factory implements Factory<NetworkTestViewModel> {
  private final Provider<RunNetworkTestUseCase> runNetworkTestUseCaseProvider;

  private final Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider;

  private NetworkTestViewModel_Factory(
      Provider<RunNetworkTestUseCase> runNetworkTestUseCaseProvider,
      Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider) {
    this.runNetworkTestUseCaseProvider = runNetworkTestUseCaseProvider;
    this.connectionInfoRepositoryProvider = connectionInfoRepositoryProvider;
  }

  @Override
  public NetworkTestViewModel get() {
    // Both providers are queried on every call, and newInstance always uses new, so each get
    // returns a separate view model.
    return newInstance(runNetworkTestUseCaseProvider.get(), connectionInfoRepositoryProvider.get());
  }

  public static NetworkTestViewModel_Factory create(
      Provider<RunNetworkTestUseCase> runNetworkTestUseCaseProvider,
      Provider<ConnectionInfoRepository> connectionInfoRepositoryProvider) {
    return new NetworkTestViewModel_Factory(runNetworkTestUseCaseProvider, connectionInfoRepositoryProvider);
  }

  // Bypasses the providers, so a caller that already holds both dependencies can build the view
  // model directly.
  public static NetworkTestViewModel newInstance(RunNetworkTestUseCase runNetworkTestUseCase,
      ConnectionInfoRepository connectionInfoRepository) {
    return new NetworkTestViewModel(runNetworkTestUseCase, connectionInfoRepository);
  }
}
