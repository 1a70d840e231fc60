/*
 * Builds FansViewModel instances for Dagger. The constructor stores a UserRepository provider and
 * a FollowingRepository provider. Each get call asks both for a value and hands the pair to
 * newInstance, which runs the FansViewModel constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.FollowingRepository;
import com.evtemex.happysex.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansViewModel_Factory implements Factory<FansViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FollowingRepository> followingRepositoryProvider;

  public FansViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FollowingRepository> followingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.followingRepositoryProvider = followingRepositoryProvider;
  }

  @Override
  public FansViewModel get() {
    // Both providers are asked again on every call. The argument order must match the constructor:
    // UserRepository first, then FollowingRepository.
    return newInstance(userRepositoryProvider.get(), followingRepositoryProvider.get());
  }

  public static FansViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FollowingRepository> followingRepositoryProvider) {
    return new FansViewModel_Factory(userRepositoryProvider, followingRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories and need no providers.
   */
  public static FansViewModel newInstance(UserRepository userRepository,
      FollowingRepository followingRepository) {
    return new FansViewModel(userRepository, followingRepository);
  }
}
