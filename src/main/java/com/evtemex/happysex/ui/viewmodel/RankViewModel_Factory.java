/*
 * Produces RankViewModel objects for Dagger. get() resolves the stored rank repository provider
 * and passes the result to newInstance, which calls the constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.RankRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankViewModel_Factory implements Factory<RankViewModel> {
  private final Provider<RankRepository> rankRepositoryProvider;

  public RankViewModel_Factory(Provider<RankRepository> rankRepositoryProvider) {
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  @Override
  public RankViewModel get() {
    // The provider is queried on every call, so any sharing of the repository comes from its own
    // scope.
    return newInstance(rankRepositoryProvider.get());
  }

  public static RankViewModel_Factory create(Provider<RankRepository> rankRepositoryProvider) {
    return new RankViewModel_Factory(rankRepositoryProvider);
  }

  public static RankViewModel newInstance(RankRepository rankRepository) {
    return new RankViewModel(rankRepository);
  }
}
