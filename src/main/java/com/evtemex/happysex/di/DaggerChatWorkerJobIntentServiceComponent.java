/*
 * Builds the objects a ChatWorkerJobIntentService needs and injects them into it. Builder takes an
 * AppModule, and build() passes it to the constructor, where initialize() chains module factories
 * into cached providers. The database feeds the chat and user DAOs, the HTTP client feeds
 * ServiceApi and then ServiceApiClient, and those together with the Application feed
 * ChatMsgHandler. Wiring creates nothing, so the first inject() call is where these objects are
 * actually built.
 */
package com.evtemex.happysex.di;

import android.app.Application;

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
import com.evtemex.happysex.services.ChatWorkerJobIntentService;
import com.evtemex.happysex.services.ChatWorkerJobIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerChatWorkerJobIntentServiceComponent implements ChatWorkerJobIntentServiceComponent {
  private final DaggerChatWorkerJobIntentServiceComponent chatWorkerJobIntentServiceComponent =
      this;

  // Every Provider field is wrapped by DoubleCheck and caches one instance per component object,
  // so a second component built from the same AppModule runs the module factories again.
  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerChatWorkerJobIntentServiceComponent(AppModule appModule) {

    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory takes the provider fields as they stand when it is created, so a field must be
  // assigned before any line that passes it. Moving the ChatMsgHandler step above the DAO or
  // client steps would hand it null providers.
  private void initialize(final AppModule appModule) {
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModule));
    // Both DAOs read the one cached database provider, so within this component they are built
    // from the same AppDatabase.
    this.provideChatDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatDaoFactory.create(appModule, provideUserDbProvider));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
    this.provideUserDaoProvider =
        DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModule, provideUserDbProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModule, provideOkHttpClientProvider));
    this.serviceApiClientProvider =
        DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler draws its ChatDao from the same cached provider that inject() uses, so the
    // service and its handler hold one ChatDao object.
    this.chatMsgHandlerProvider =
        DoubleCheck.provider(
            ChatMsgHandler_Factory.create(
                provideApplicationProvider,
                provideChatDaoProvider,
                provideUserDaoProvider,
                serviceApiClientProvider));
  }

  @Override
  public void inject(ChatWorkerJobIntentService chatWorkerJobIntentService) {
    injectChatWorkerJobIntentService(chatWorkerJobIntentService);
  }

  private ChatWorkerJobIntentService injectChatWorkerJobIntentService(
      ChatWorkerJobIntentService instance) {
    // The first get() builds the object and everything below it in the chain, and later injections
    // through this component reuse those objects.
    ChatWorkerJobIntentService_MembersInjector.injectChatDao(
        instance, provideChatDaoProvider.get());
    ChatWorkerJobIntentService_MembersInjector.injectChatMsgHandler(
        instance, chatMsgHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatWorkerJobIntentServiceComponent build() {
      // Throws IllegalStateException if appModule() was never called, because every provider needs
      // the module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatWorkerJobIntentServiceComponent(appModule);
    }
  }
}
