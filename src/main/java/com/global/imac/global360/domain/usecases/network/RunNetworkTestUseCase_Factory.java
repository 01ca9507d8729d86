/*
 * Builds RunNetworkTestUseCase objects for Dagger's Factory contract. The create method wraps a
 * NetworkTestRepository provider, and each get call asks that provider for a repository and hands
 * it to newInstance, so every call constructs a new use case.
 */
package com.global.imac.global360.domain.usecases.network;

import com.global.imac.global360.data.repository.claro360.network.NetworkTestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RunNetworkTestUseCase_Factory implements Factory<RunNetworkTestUseCase> {
  // This is the only state the factory holds, and it is set once by the private constructor, so
  // create is the only way to build one.
  private final Provider<NetworkTestRepository> networkTestRepositoryProvider;

  private RunNetworkTestUseCase_Factory(
      Provider<NetworkTestRepository> networkTestRepositoryProvider) {
    this.networkTestRepositoryProvider = networkTestRepositoryProvider;
  }

  @Override
  public RunNetworkTestUseCase get() {
    // The provider is read on every call, not once when the factory is built.
    return newInstance(networkTestRepositoryProvider.get());
  }

  public static RunNetworkTestUseCase_Factory create(
      Provider<NetworkTestRepository> networkTestRepositoryProvider) {
    return new RunNetworkTestUseCase_Factory(networkTestRepositoryProvider);
  }

  public static RunNetworkTestUseCase newInstance(NetworkTestRepository networkTestRepository) {
    return new RunNetworkTestUseCase(networkTestRepository);
  }
}
