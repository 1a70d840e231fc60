/*
 * Builds AppViewModel instances for Dagger. The constructor stores an AppRepository provider and a
 * LocationRepository provider. Each get call asks both for a value and hands the pair to
 * newInstance, which runs the AppViewModel constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public AppViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AppViewModel get() {
    // Both providers are asked again on every call. The argument order must match the constructor:
    // AppRepository first, then LocationRepository.
    return newInstance(appRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AppViewModel_Factory(appRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories and need no providers.
   */
  public static AppViewModel newInstance(AppRepository appRepository,
      LocationRepository locationRepository) {
    return new AppViewModel(appRepository, locationRepository);
  }
}
