/*
 * Fills a ChatWorkerJobIntentService's ChatDao and ChatMsgHandler fields from two Providers.
 * injectMembers calls each provider's get() once and assigns the results through static setters
 * that write the public fields directly. The static setters can also be called on their own with
 * ready-made values. create builds the same injector as the constructor.
 */
package com.evtemex.happysex.services;

import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.db.dao.ChatDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWorkerJobIntentService_MembersInjector
    implements MembersInjector<ChatWorkerJobIntentService> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatWorkerJobIntentService_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  public static MembersInjector<ChatWorkerJobIntentService> create(
      Provider<ChatDao> chatDaoProvider, Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatWorkerJobIntentService_MembersInjector(chatDaoProvider, chatMsgHandlerProvider);
  }

  @Override
  public void injectMembers(ChatWorkerJobIntentService instance) {
    // get() is called again on every injection, so whether two service instances share one ChatDao
    // depends on how the provider is scoped.
    injectChatDao(instance, chatDaoProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  public static void injectChatDao(ChatWorkerJobIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectChatMsgHandler(ChatWorkerJobIntentService instance,
      ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
