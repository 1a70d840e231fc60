/*
 * Dagger MembersInjector that fills three repository fields of a UserViewModel, userRepository,
 * myInfoRepository and appRepository, each from its own Provider. injectMembers fetches one
 * instance from each provider in turn and passes it to the matching static inject method. Each of
 * those methods only assigns its one field.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.MyRepository;
import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MyRepository> myInfoRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  // Argument order is user, my-info, app; swapping them would not compile because the Provider
  // type arguments differ.
  public UserViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<MyRepository> myInfoRepositoryProvider, Provider<AppRepository> appRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<UserViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MyRepository> myInfoRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new UserViewModel_MembersInjector(userRepositoryProvider, myInfoRepositoryProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    // Fields are set in this fixed order: user, then my-info, then app. If a provider's get()
    // throws, the later fields stay unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectUserRepository(UserViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMyInfoRepository(UserViewModel instance,
      MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }

  public static void injectAppRepository(UserViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
