/*
 * Sets the four @Inject fields of ChatJobIntentService. injectMembers asks each provider for one
 * value and assigns it through the matching static inject method; those methods write the fields
 * directly, so the fields must not be private.
 */
package com.evtemex.happysex.services;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatJobIntentService_MembersInjector implements MembersInjector<ChatJobIntentService> {
  /**
   * Providers are read on each injectMembers call, so each service instance gets whatever value
   * the provider returns at that moment.
   */
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatJobIntentService_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  public static MembersInjector<ChatJobIntentService> create(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatJobIntentService_MembersInjector(chatDaoProvider, userDaoProvider, serviceApiClientProvider, chatMsgHandlerProvider);
  }

  /**
   * Fields are set in the order chatDao, userDao, serviceApiClient, chatMsgHandler, with one
   * provider call each.
   */
  @Override
  public void injectMembers(ChatJobIntentService instance) {
    injectChatDao(instance, chatDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  /**
   * Public so code already holding a ChatDao can set it without going through a provider.
   */
  public static void injectChatDao(ChatJobIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectUserDao(ChatJobIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(ChatJobIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }

  public static void injectChatMsgHandler(ChatJobIntentService instance,
      ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
