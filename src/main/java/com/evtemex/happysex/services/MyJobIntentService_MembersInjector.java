/*
 * Sets six dependencies on a MyJobIntentService instance: the user, app, active, chat and
 * broadcast DAOs and a ServiceApiClient. Each dependency has its own Provider, kept from
 * construction. injectMembers pulls one value from each provider in that fixed order and writes it
 * straight into the matching field through a static setter. The static setters let a caller inject
 * single members with values it already holds. create is a static factory that forwards its six
 * providers, in the same order, to the constructor.
 */
package com.evtemex.happysex.services;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.db.dao.ActiveDao;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJobIntentService_MembersInjector implements MembersInjector<MyJobIntentService> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppDao> appDaoProvider;

  private final Provider<ActiveDao> activeDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<BroadcastDao> broadcastDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  /**
   * The parameter order here must match create and the field order; swapping two providers of
   * different types would not compile, but the order documents the injection sequence.
   */
  public MyJobIntentService_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ActiveDao> activeDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.userDaoProvider = userDaoProvider;
    this.appDaoProvider = appDaoProvider;
    this.activeDaoProvider = activeDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.broadcastDaoProvider = broadcastDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  public static MembersInjector<MyJobIntentService> create(Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ActiveDao> activeDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new MyJobIntentService_MembersInjector(userDaoProvider, appDaoProvider, activeDaoProvider, chatDaoProvider, broadcastDaoProvider, serviceApiClientProvider);
  }

  @Override
  public void injectMembers(MyJobIntentService instance) {
    // A provider that throws stops the sequence, leaving the fields before it set and the ones
    // after it still unset.
    injectUserDao(instance, userDaoProvider.get());
    injectAppDao(instance, appDaoProvider.get());
    injectActiveDao(instance, activeDaoProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
    injectBroadcastDao(instance, broadcastDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
  }

  public static void injectUserDao(MyJobIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectAppDao(MyJobIntentService instance, AppDao appDao) {
    instance.appDao = appDao;
  }

  public static void injectActiveDao(MyJobIntentService instance, ActiveDao activeDao) {
    instance.activeDao = activeDao;
  }

  public static void injectChatDao(MyJobIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectBroadcastDao(MyJobIntentService instance, BroadcastDao broadcastDao) {
    instance.broadcastDao = broadcastDao;
  }

  public static void injectServiceApiClient(MyJobIntentService instance,
      ServiceApiClient serviceApiClient) {
    // The target fields must be non-private on MyJobIntentService for these direct assignments to
    // compile.
    instance.serviceApiClient = serviceApiClient;
  }
}
