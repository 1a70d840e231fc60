/*
 * Fills four repository fields of an AppViewModel (user, app, message and location) from providers
 * handed to the constructor or to create. injectMembers calls each provider's get() in that order
 * and passes the result to the matching static setter. The setters are public, so a single field
 * can also be set with an instance already in hand. Whether get() returns a shared or a new
 * instance depends on the provider.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.LocationRepository;
import com.evtemex.happysex.repository.MessageRepository;
import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppViewModel_MembersInjector implements MembersInjector<AppViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public AppViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<AppViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AppViewModel_MembersInjector(userRepositoryProvider, appRepositoryProvider, messageRepositoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(AppViewModel instance) {
    // The providers are read here, at injection time, not when the injector is built. Injecting
    // the same view model twice replaces all four fields with whatever the providers return on the
    // second call. If a get() throws, the fields after it stay unset.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectUserRepository(AppViewModel instance, UserRepository userRepository) {
    // Each setter only writes its field, so the AppViewModel fields must be visible from this
    // package.
    instance.userRepository = userRepository;
  }

  public static void injectAppRepository(AppViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectMessageRepository(AppViewModel instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectLocationRepository(AppViewModel instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
