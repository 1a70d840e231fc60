/*
 * Builds UserViewModel objects for Dagger. The constructor stores a user repository provider and a
 * MyRepository provider, get() resolves both and passes them to newInstance, and newInstance calls
 * the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MyRepository;
import com.evtemex.happysex.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Despite its name, this field holds the MyRepository provider.
   */
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MyRepository> myInfoRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Both providers are resolved on each call. The argument order, user repository then
    // MyRepository, must match the UserViewModel constructor.
    return newInstance(userRepositoryProvider.get(), myInfoRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<MyRepository> myInfoRepositoryProvider) {
    return new UserViewModel_Factory(userRepositoryProvider, myInfoRepositoryProvider);
  }

  /**
   * Static, so callers can build the view model directly from resolved repositories.
   */
  public static UserViewModel newInstance(UserRepository userRepository,
      MyRepository myInfoRepository) {
    return new UserViewModel(userRepository, myInfoRepository);
  }
}
