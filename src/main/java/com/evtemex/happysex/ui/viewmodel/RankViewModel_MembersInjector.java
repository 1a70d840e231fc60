/*
 * Dagger members injector for RankViewModel: it holds a RankRepository provider, and injectMembers
 * takes one repository from it per call and assigns it to the view model's rankRepository field
 * through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.RankRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankViewModel_MembersInjector implements MembersInjector<RankViewModel> {
  private final Provider<RankRepository> rankRepositoryProvider;

  public RankViewModel_MembersInjector(Provider<RankRepository> rankRepositoryProvider) {
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  public static MembersInjector<RankViewModel> create(
      Provider<RankRepository> rankRepositoryProvider) {
    return new RankViewModel_MembersInjector(rankRepositoryProvider);
  }

  @Override
  public void injectMembers(RankViewModel instance) {
    injectRankRepository(instance, rankRepositoryProvider.get());
  }

  /**
   * Static plain assignment, callable directly by a component.
   */
  public static void injectRankRepository(RankViewModel instance, RankRepository rankRepository) {
    instance.rankRepository = rankRepository;
  }
}
