/*
 * Supplies ChatMsgHandler instances to Dagger. It holds one provider for each constructor
 * dependency. Each get() call pulls a fresh value from every provider and builds a new handler, so
 * whether dependencies are shared depends only on the providers passed in.
 */
package com.evtemex.happysex.content;

import android.app.Application;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMsgHandler_Factory implements Factory<ChatMsgHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  public ChatMsgHandler_Factory(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  @Override
  public ChatMsgHandler get() {
    // The arguments are passed in the constructor's order: application, chat DAO, user DAO, API
    // client.
    return newInstance(applicationProvider.get(), chatDaoProvider.get(), userDaoProvider.get(), serviceApiClientProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving any of them yet.
   */
  public static ChatMsgHandler_Factory create(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new ChatMsgHandler_Factory(applicationProvider, chatDaoProvider, userDaoProvider, serviceApiClientProvider);
  }

  /**
   * Builds a handler directly from already-resolved dependencies; get() routes through here.
   */
  public static ChatMsgHandler newInstance(Application application, ChatDao chatDao,
      UserDao userDao, ServiceApiClient serviceApiClient) {
    return new ChatMsgHandler(application, chatDao, userDao, serviceApiClient);
  }
}
