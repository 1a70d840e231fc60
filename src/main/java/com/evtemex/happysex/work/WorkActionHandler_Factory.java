/*
 * Creates WorkActionHandler objects from five handlers and a chat repository, each held behind its
 * own provider. The constructor and create only store the providers; nothing is resolved until
 * get. On each call, get invokes every provider once, in argument order, and hands the results to
 * newInstance. newInstance mirrors the argument order of WorkActionHandler's constructor, so a
 * change to that constructor must be repeated in the fields, both parameter lists and the get
 * call.
 */
package com.evtemex.happysex.work;

import com.evtemex.happysex.handlers.AppHandler;
import com.evtemex.happysex.handlers.ChatHandler;
import com.evtemex.happysex.handlers.MyHandler;
import com.evtemex.happysex.handlers.PushHandler;
import com.evtemex.happysex.handlers.UserHandler;
import com.evtemex.happysex.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkActionHandler_Factory implements Factory<WorkActionHandler> {
  /**
   * Providers are stored rather than instances, so each get receives whatever the provider's scope
   * gives, fresh or shared.
   */
  private final Provider<AppHandler> appHandlerProvider;

  private final Provider<PushHandler> pushHandlerProvider;

  private final Provider<ChatHandler> chatHandlerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<MyHandler> myHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  public WorkActionHandler_Factory(Provider<AppHandler> appHandlerProvider,
      Provider<PushHandler> pushHandlerProvider, Provider<ChatHandler> chatHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<MyHandler> myHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    this.appHandlerProvider = appHandlerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.chatHandlerProvider = chatHandlerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.myHandlerProvider = myHandlerProvider;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * Each call resolves all six providers again. An exception from any provider propagates, and no
   * handler is built.
   */
  @Override
  public WorkActionHandler get() {
    return newInstance(appHandlerProvider.get(), pushHandlerProvider.get(), chatHandlerProvider.get(), chatRepositoryProvider.get(), myHandlerProvider.get(), userHandlerProvider.get());
  }

  public static WorkActionHandler_Factory create(Provider<AppHandler> appHandlerProvider,
      Provider<PushHandler> pushHandlerProvider, Provider<ChatHandler> chatHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<MyHandler> myHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new WorkActionHandler_Factory(appHandlerProvider, pushHandlerProvider, chatHandlerProvider, chatRepositoryProvider, myHandlerProvider, userHandlerProvider);
  }

  /**
   * Static path for callers that already hold all six dependencies; the order must match
   * WorkActionHandler's constructor.
   */
  public static WorkActionHandler newInstance(AppHandler appHandler, PushHandler pushHandler,
      ChatHandler chatHandler, ChatRepository chatRepository, MyHandler myHandler,
      UserHandler userHandler) {
    return new WorkActionHandler(appHandler, pushHandler, chatHandler, chatRepository, myHandler, userHandler);
  }
}
