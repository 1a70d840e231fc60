/*
 * Sets the userRepository field of a FollowersViewModel from its provider. injectMembers calls the
 * provider's get() each time and passes the result to the static injectUserRepository. That method
 * only writes the field and can be used alone when an instance is already available.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersViewModel_MembersInjector implements MembersInjector<FollowersViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FollowersViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FollowersViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FollowersViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowersViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(FollowersViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
