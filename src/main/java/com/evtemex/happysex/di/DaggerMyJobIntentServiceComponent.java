/*
 * Injects a MyJobIntentService with five DAOs and a ServiceApiClient, using Dagger providers set
 * up once per component. The Builder requires an AppModule, and initialize() creates one cached
 * database provider, from which all five DAO providers derive. It also chains the OkHttpClient
 * into the service API and the API into ServiceApiClient. inject() calls get() on six providers
 * and passes each result to the service's members injector. No executors or Application are
 * involved here, unlike the view model components.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.api.ServiceApiClient_Factory;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.ActiveDao;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideActiveDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.services.MyJobIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMyJobIntentServiceComponent implements MyJobIntentServiceComponent {
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<ActiveDao> provideActiveDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private final DaggerMyJobIntentServiceComponent myJobIntentServiceComponent = this;

  private DaggerMyJobIntentServiceComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The database provider is assigned first because the user, app, active, chat and broadcast DAO
   * factories all capture it; assigning it later would hand them null. The client, API and
   * ServiceApiClient follow the same rule in their own chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    // All five DAO providers share this one DoubleCheck database provider, so they operate on the
    // same AppDatabase within this component.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideActiveDaoProvider = DoubleCheck.provider(AppModule_ProvideActiveDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // ServiceApiClient receives the API provider, so the client and API are built only when
    // serviceApiClientProvider.get() runs in injection.
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));

  }

  @Override
  public void inject(MyJobIntentService MyJobIntentService) {
    injectMyJobIntentService(MyJobIntentService);
  }

  private MyJobIntentService injectMyJobIntentService(MyJobIntentService instance) {
    // The first DAO get() here opens the database, and the following DAO lookups reuse it. A
    // second inject() with the same component gives the service the same six cached objects.
    MyJobIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    MyJobIntentService_MembersInjector.injectAppDao(instance, provideAppDaoProvider.get());
    MyJobIntentService_MembersInjector.injectActiveDao(instance, provideActiveDaoProvider.get());
    MyJobIntentService_MembersInjector.injectChatDao(instance, provideChatDaoProvider.get());
    MyJobIntentService_MembersInjector.injectBroadcastDao(instance, provideBroadcastDaoProvider.get());
    MyJobIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());

    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails immediately with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public MyJobIntentServiceComponent build() {
      // Throws IllegalStateException when no module was set. Each built component opens its own
      // database and HTTP client on first use.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMyJobIntentServiceComponent(appModule);
    }
  }
}
