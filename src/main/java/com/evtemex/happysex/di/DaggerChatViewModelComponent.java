/*
 * Wires a ChatViewModel with three repositories that all draw on one shared set of core objects:
 * the application, the chat DAO, the service API and the executors. initialize sets up caching
 * providers in dependency order, and inject resolves the repositories on demand. The message
 * repository is the only one that also receives the ChatMsgHandler, and that handler in turn
 * depends on both DAOs and the API client. Since every provider caches its result, all three
 * repositories share the same DAO, API and executor instances.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.api.ServiceApiClient_Factory;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.ChatMsgHandler_Factory;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.ChatRepository;
import com.evtemex.happysex.repository.ChatRepository_Factory;
import com.evtemex.happysex.repository.MessageRepository;
import com.evtemex.happysex.repository.MessageRepository_Factory;
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.repository.UserRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each field is a DoubleCheck provider set once in initialize. Its object is built on the first
 * get and then reused for every later injection done through this component.
 */
public final class DaggerChatViewModelComponent implements ChatViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Private; construction happens only through Builder.build once the module is present.
   */
  private DaggerChatViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories capture provider fields as they are passed in, so every dependency has to be
   * assigned first; the executors provider is set after the handler, which does not use it, and
   * before the three repositories, which do.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // The service API is cached once and passed to the API client, the message repository, the
    // chat repository and the user repository, so all of them talk through the same instance.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The message repository takes five providers, including the handler, so the handler's DAOs
    // and API client are built the first time this repository is resolved.
    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(provideApplicationProvider, provideChatDaoProvider, chatMsgHandlerProvider, provideServiceApiProvider, appExecutorsProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideServiceApiProvider, appExecutorsProvider));
    // The user repository is the only one here that takes both the user DAO and the chat DAO, and
    // it receives its arguments in an order that differs from the other two repositories.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  /**
   * Resolving the message repository first builds most of the shared graph, which includes the
   * database, both DAOs, the network stack, the handler and the executors. The chat and user
   * repositories that follow then reuse those cached objects and only add their own instances.
   */
  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    ChatViewModel_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectChatRepository(instance, chatRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Requires one AppModule before build; every build returns a new component with its own provider
   * caches.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected immediately with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatViewModelComponent build() {
      // Throws IllegalStateException if no module was set, so the component is never left
      // half-wired.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatViewModelComponent(appModule);
    }
  }
}
