/*
 * Builds and caches the four repositories that AppViewModel needs, from an AppModule passed
 * through the nested Builder. initialize only links factories; objects are created the first time
 * inject calls get. One AppDatabase feeds every DAO, and one ServiceApi and one AppExecutors are
 * shared by all repositories, because DoubleCheck makes each provider return a single instance per
 * component. MessageRepository is reached through a ChatMsgHandler, which itself needs a
 * ServiceApiClient around the same ServiceApi. Building a second component yields a fully separate
 * set of objects.
 */
package com.evtemex.happysex.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.api.ServiceApiClient_Factory;
import com.evtemex.happysex.content.ChatMsgHandler;
import com.evtemex.happysex.content.ChatMsgHandler_Factory;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.LocationDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideLocationDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.AppRepository_Factory;
import com.evtemex.happysex.repository.LocationRepository;
import com.evtemex.happysex.repository.LocationRepository_Factory;
import com.evtemex.happysex.repository.MessageRepository;
import com.evtemex.happysex.repository.MessageRepository_Factory;
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.repository.UserRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.AppViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppViewModelComponent implements AppViewModelComponent {
  private final DaggerAppViewModelComponent appViewModelComponent = this;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<LocationDao> provideLocationDaoProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  // Private, so only Builder.build constructs it, after checking the module.
  private DaggerAppViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignments follow dependency order, not the field order above, because each factory captures
  // the provider references it is given. For example, the service API factory needs the HTTP
  // client provider to be set first. The user DAO, chat DAO, app DAO, broadcast DAO and location
  // DAO factories all need the database provider to be set first. Moving any line above what it
  // consumes would pass null into a factory and fail only when that object is first requested.
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // UserRepository gets the same UserDao and ChatDao providers that the chat handler and the
    // other repositories use later. Because each provider caches, they all share one DAO instance.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    // AppRepository is the only consumer of the context, app DAO and broadcast DAO providers, so
    // those objects exist only once this repository is first requested.
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));
    // The handler takes the same cached ChatDao and UserDao as the repositories, plus a
    // ServiceApiClient built on the shared ServiceApi.
    this.chatMsgHandlerProvider = DoubleCheck.provider(ChatMsgHandler_Factory.create(provideApplicationProvider, provideChatDaoProvider, provideUserDaoProvider, serviceApiClientProvider));
    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(provideApplicationProvider, provideChatDaoProvider, chatMsgHandlerProvider, provideServiceApiProvider, appExecutorsProvider));
    // The location DAO is wired last because only LocationRepository, on the next line, uses it.
    this.provideLocationDaoProvider = DoubleCheck.provider(AppModule_ProvideLocationDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideLocationDaoProvider, provideUserDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(AppViewModel appViewModel) {
    injectAppViewModel(appViewModel);
  }

  // The four gets run in this order. The first builds the database, user and chat DAOs, HTTP
  // client and service API. The later ones reuse those and add only their own extras, such as the
  // handler and API client for MessageRepository. A second inject on the same component creates
  // nothing new and sets the same four instances.
  private AppViewModel injectAppViewModel(AppViewModel instance) {
    AppViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AppViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    AppViewModel_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
    AppViewModel_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module fails here at once, through checkNotNull.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppViewModelComponent build() {
      // Calling build before appModule throws IllegalStateException instead of creating a
      // component with a null module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppViewModelComponent(appModule);
    }
  }
}
