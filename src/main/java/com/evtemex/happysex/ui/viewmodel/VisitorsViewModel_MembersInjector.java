/*
 * Dagger MembersInjector that sets VisitorsViewModel.userRepository from a held Provider of
 * UserRepository. It fetches one instance per injectMembers call and assigns it through the static
 * injectUserRepository.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorsViewModel_MembersInjector implements MembersInjector<VisitorsViewModel> {
  // Set once in the constructor and final, so an injector serves a single provider for its whole
  // life.
  private final Provider<UserRepository> userRepositoryProvider;

  public VisitorsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<VisitorsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VisitorsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(VisitorsViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(VisitorsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
