/*
 * Builds ActiveViewModel instances for Dagger. Each get call fetches an ActiveRepository from the
 * stored provider and passes it to newInstance, which runs the constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.ActiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveViewModel_Factory implements Factory<ActiveViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  public ActiveViewModel_Factory(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public ActiveViewModel get() {
    return newInstance(activeRepositoryProvider.get());
  }

  public static ActiveViewModel_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ActiveViewModel_Factory(activeRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a repository and need no provider.
   */
  public static ActiveViewModel newInstance(ActiveRepository activeRepository) {
    return new ActiveViewModel(activeRepository);
  }
}
