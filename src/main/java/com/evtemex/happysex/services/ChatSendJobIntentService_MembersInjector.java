/*
 * Sets the four @Inject fields of ChatSendJobIntentService. injectMembers asks each provider for
 * one value and assigns it through the matching static inject method; those methods write the
 * fields directly, so the fields must not be private.
 */
package com.evtemex.happysex.services;

import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSendJobIntentService_MembersInjector implements MembersInjector<ChatSendJobIntentService> {
  /**
   * Providers are read on each injectMembers call, so each service instance gets whatever value
   * the provider returns at that moment.
   */
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatSendJobIntentService_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  /**
   * Returns the new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ChatSendJobIntentService> create(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatSendJobIntentService_MembersInjector(chatDaoProvider, userDaoProvider, serviceApiClientProvider, chatMsgHandlerProvider);
  }

  /**
   * Fields are set in the order chatDao, userDao, serviceApiClient, chatMsgHandler, with one
   * provider call each.
   */
  @Override
  public void injectMembers(ChatSendJobIntentService instance) {
    injectChatDao(instance, chatDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  /**
   * Public so code already holding a ChatDao can set it without going through a provider.
   */
  public static void injectChatDao(ChatSendJobIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectUserDao(ChatSendJobIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(ChatSendJobIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }

  public static void injectChatMsgHandler(ChatSendJobIntentService instance,
      ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
