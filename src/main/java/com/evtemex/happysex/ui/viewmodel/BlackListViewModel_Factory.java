/*
 * Builds BlackListViewModel instances for Dagger. Each get call fetches a BlackListRepository from
 * the stored provider and passes it to newInstance, which runs the BlackListViewModel constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.BlackListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  private final Provider<BlackListRepository> blackListRepositoryProvider;

  public BlackListViewModel_Factory(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    this.blackListRepositoryProvider = blackListRepositoryProvider;
  }

  @Override
  public BlackListViewModel get() {
    return newInstance(blackListRepositoryProvider.get());
  }

  public static BlackListViewModel_Factory create(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    return new BlackListViewModel_Factory(blackListRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a BlackListRepository and need no
   * provider lookup.
   */
  public static BlackListViewModel newInstance(BlackListRepository blackListRepository) {
    return new BlackListViewModel(blackListRepository);
  }
}
