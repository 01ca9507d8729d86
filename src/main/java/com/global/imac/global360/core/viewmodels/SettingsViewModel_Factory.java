/*
 * Builds SettingsViewModel instances for Dagger. create wraps a ConfigurationRepository provider,
 * and each get asks that provider for a repository and passes it to newInstance, which calls the
 * constructor. Nothing is cached here, so every get yields a new view model.
 */
package com.global.imac.global360.core.viewmodels;

import com.global.imac.global360.data.repository.claro360.configuration.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private SettingsViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SettingsViewModel_Factory(configurationRepositoryProvider);
  }

  // Static, so code that already holds a repository can build the view model without any provider
  // or factory instance.
  public static SettingsViewModel newInstance(ConfigurationRepository configurationRepository) {
    return new SettingsViewModel(configurationRepository);
  }
}
