/*
 * Dagger members injector for FollowingViewModel: it keeps a provider of FollowingRepository, and
 * each injectMembers call on an already built view model takes one repository from that provider
 * and writes it into the view model's followingRepository field through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.FollowingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingViewModel_MembersInjector implements MembersInjector<FollowingViewModel> {
  private final Provider<FollowingRepository> followingRepositoryProvider;

  public FollowingViewModel_MembersInjector(
      Provider<FollowingRepository> followingRepositoryProvider) {
    this.followingRepositoryProvider = followingRepositoryProvider;
  }

  public static MembersInjector<FollowingViewModel> create(
      Provider<FollowingRepository> followingRepositoryProvider) {
    return new FollowingViewModel_MembersInjector(followingRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowingViewModel instance) {
    injectFollowingRepository(instance, followingRepositoryProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector instance; it only
   * assigns the given value and does no null check.
   */
  public static void injectFollowingRepository(FollowingViewModel instance,
      FollowingRepository followingRepository) {
    instance.followingRepository = followingRepository;
  }
}
