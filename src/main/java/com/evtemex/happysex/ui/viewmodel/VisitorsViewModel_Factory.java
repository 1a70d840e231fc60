/*
 * Builds VisitorsViewModel objects for the container. On each call, get pulls a UserRepository
 * from the stored provider and passes it to newInstance, so every call yields a new view model.
 * Whether the repository is shared depends on the provider's scope.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorsViewModel_Factory implements Factory<VisitorsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VisitorsViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VisitorsViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static VisitorsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VisitorsViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a repository.
   */
  public static VisitorsViewModel newInstance(UserRepository userRepository) {
    return new VisitorsViewModel(userRepository);
  }
}
