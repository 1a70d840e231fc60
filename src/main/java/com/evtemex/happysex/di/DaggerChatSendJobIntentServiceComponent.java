/*
 * Assembles and injects the dependencies of ChatSendJobIntentService from a single AppModule.
 * initialize registers one caching provider per binding, starting from the application and
 * database and ending with the ChatMsgHandler, which is the node that joins the DAO and network
 * branches. inject then reads four of these providers to fill the service's fields. The objects
 * are created lazily on first get and are kept for the lifetime of this component.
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
import com.evtemex.happysex.services.ChatSendJobIntentService;
import com.evtemex.happysex.services.ChatSendJobIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * DoubleCheck-wrapped providers, one per binding; each keeps its first result, so repeated
 * injections through this component receive identical objects.
 */
public final class DaggerChatSendJobIntentServiceComponent implements ChatSendJobIntentServiceComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  /**
   * Only the Builder invokes this constructor, so the module it receives has already been checked
   * for null.
   */
  private DaggerChatSendJobIntentServiceComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before the providers that take them, because create captures the
   * current field values; moving the database line below the DAO lines would pass null into those
   * factories.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The network branch starts here: the OkHttp client feeds the service API, which in turn feeds
    // the API client wrapper.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler is assigned last because it depends on the application, both DAOs and the API
    // client provider set above.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
  }

  @Override
  public void inject(ChatSendJobIntentService service) {
    injectChatSendJobIntentService(service);
  }

  /**
   * Each setter receives a cached instance, so the handler injected here already holds the same
   * chat DAO, user DAO and API client that are set directly on the service.
   */
  private ChatSendJobIntentService injectChatSendJobIntentService(ChatSendJobIntentService instance) {
    ChatSendJobIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    ChatSendJobIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    ChatSendJobIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());
    ChatSendJobIntentService_MembersInjector.injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
    return instance;
  }

  /**
   * Accepts exactly one module; each build creates a separate component whose caches are not
   * shared with other components.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused at once with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ChatSendJobIntentServiceComponent build() {
      // Throws IllegalStateException if build is called before appModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerChatSendJobIntentServiceComponent(appModule);
    }
  }
}
