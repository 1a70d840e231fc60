/*
 * Builds ShakeViewModel objects for Dagger. get() resolves the stored user repository provider and
 * passes the repository to newInstance, which calls the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakeViewModel_Factory implements Factory<ShakeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ShakeViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShakeViewModel get() {
    // No instance is cached, so each call yields a new view model.
    return newInstance(userRepositoryProvider.get());
  }

  public static ShakeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new ShakeViewModel_Factory(userRepositoryProvider);
  }

  public static ShakeViewModel newInstance(UserRepository userRepository) {
    return new ShakeViewModel(userRepository);
  }
}
