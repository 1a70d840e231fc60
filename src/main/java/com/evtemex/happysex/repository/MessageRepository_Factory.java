/*
 * Builds MessageRepository objects from five providers. create wraps the providers in a factory;
 * get asks each provider for one value and passes them to newInstance, which calls the constructor
 * in the same argument order. newInstance can also be called directly by code that already holds
 * the dependencies.
 */
package com.evtemex.happysex.repository;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.db.dao.ChatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  /**
   * Providers are kept unresolved, so no dependency is created until get is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MessageRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * No caching happens here: each call asks every provider again and constructs a new
   * MessageRepository, so reuse of one instance depends on how the caller wraps this factory.
   */
  @Override
  public MessageRepository get() {
    return newInstance(applicationProvider.get(), chatDaoProvider.get(), chatMsgHandlerProvider.get(), serviceApiProvider.get(), appExecutorsProvider.get());
  }

  public static MessageRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new MessageRepository_Factory(applicationProvider, chatDaoProvider, chatMsgHandlerProvider, serviceApiProvider, appExecutorsProvider);
  }

  public static MessageRepository newInstance(Application application, ChatDao chatDao,
      ChatMsgHandler chatMsgHandler, ServiceApi serviceApi, AppExecutors appExecutors) {
    return new MessageRepository(application, chatDao, chatMsgHandler, serviceApi, appExecutors);
  }
}
