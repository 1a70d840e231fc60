/*
 * Wires the dependencies of ChatJobIntentService: two DAOs, a ServiceApiClient and a
 * ChatMsgHandler, all created from one AppModule. initialize registers caching providers in
 * dependency order, and inject later pulls from them to set the service's members. Because the
 * handler is built from the same cached DAO and client providers that inject hands to the service,
 * the service and its handler end up holding the very same DAO and client objects.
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
import com.evtemex.happysex.services.ChatJobIntentService;
import com.evtemex.happysex.services.ChatJobIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provider fields are written only in initialize; each is wrapped by DoubleCheck, so within this
 * component a binding is created at most once, even when several threads call get.
 */
public final class DaggerChatJobIntentServiceComponent implements ChatJobIntentServiceComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  /**
   * Reached only through Builder.build, after the module requirement has been checked.
   */
  private DaggerChatJobIntentServiceComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory stores the provider references it receives, so each dependency field must
   * already be assigned when it is passed; for instance, the user database provider has to exist
   * before the chat and user DAO factories capture it.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The HTTP client is wired ahead of the service API, and the service API ahead of the client
    // wrapper that consumes it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler takes the application, both DAOs and the API client; since all of them are
    // cached, it shares those instances with the service.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
  }

  @Override
  public void inject(ChatJobIntentService service) {
    injectChatJobIntentService(service);
  }

  /**
   * The order of the four setters does not matter for correctness, because each get returns the
   * cached object. The first get on the chat DAO opens the path through the database provider, so
   * the later DAO get reuses that same database.
   */
  private ChatJobIntentService injectChatJobIntentService(ChatJobIntentService instance) {
    ChatJobIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    ChatJobIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    ChatJobIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());
    ChatJobIntentService_MembersInjector.injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
    return instance;
  }

  /**
   * Holds the module until build; the builder itself performs no wiring.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null immediately with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatJobIntentServiceComponent build() {
      // Fails with IllegalStateException when appModule was not supplied before build.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatJobIntentServiceComponent(appModule);
    }
  }
}
