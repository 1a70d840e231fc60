/*
 * Copies the two providers' values into PushJobIntentService's public fields, userDao and
 * serviceApiClient. The component obtains an injector through create and calls injectMembers on a
 * service instance, which calls each provider's get once and assigns the result.
 */
package com.evtemex.happysex.services;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushJobIntentService_MembersInjector implements MembersInjector<PushJobIntentService> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  public PushJobIntentService_MembersInjector(
      Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  public static MembersInjector<PushJobIntentService> create(
      Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new PushJobIntentService_MembersInjector(userDaoProvider, serviceApiClientProvider);
  }

  @Override
  public void injectMembers(PushJobIntentService instance) {
    // Whether a fresh object comes back on each get depends on the binding behind the provider.
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
  }

  /**
   * The static setters let callers assign a field on an existing instance without holding an
   * injector object.
   */
  public static void injectUserDao(PushJobIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(PushJobIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }
}
