/*
 * Dagger MembersInjector that sets the userRepository field of a ShakeViewModel. injectMembers
 * draws one UserRepository from the held Provider and hands it to the static injectUserRepository
 * for the assignment.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakeViewModel_MembersInjector implements MembersInjector<ShakeViewModel> {
  // Only its get() is used, and only inside injectMembers, so nothing is fetched while the
  // injector is constructed.
  private final Provider<UserRepository> userRepositoryProvider;

  public ShakeViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ShakeViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ShakeViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ShakeViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ShakeViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
