/*
 * Injects a PushJobIntentService with a UserDao and a ServiceApiClient. Built from an AppModule,
 * the component's initialize wires two independent chains: database to UserDao, and OkHttpClient
 * to ServiceApi to ServiceApiClient. Each provider is cached through DoubleCheck, so one component
 * instance opens at most one database and builds at most one client, and repeated inject calls
 * share them. Unlike the view-model components, this one uses no executors or repository and hands
 * the two objects straight to the service.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.api.ServiceApiClient;
import com.evtemex.happysex.api.ServiceApiClient_Factory;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.services.PushJobIntentService;
import com.evtemex.happysex.services.PushJobIntentService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPushJobIntentServiceComponent implements PushJobIntentServiceComponent {
  private final DaggerPushJobIntentServiceComponent pushJobIntentServiceComponent = this;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ServiceApiClient> serviceApiClientProvider;

  private DaggerPushJobIntentServiceComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The database provider must exist before the UserDao factory captures it, and the client
   * provider before the ServiceApi factory; the two chains do not depend on each other.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // ServiceApiClient depends only on the ServiceApi provider, so requesting it builds the HTTP
    // client and the service but never touches the database.
    this.serviceApiClientProvider = DoubleCheck.provider(ServiceApiClient_Factory.create(provideServiceApiProvider));

  }

  @Override
  public void inject(PushJobIntentService service) {
    injectPushJobIntentService(service);
  }

  /**
   * UserDao is requested first, so the database is opened before the HTTP side is built; both
   * values come from their caches on later injections.
   */
  private PushJobIntentService injectPushJobIntentService(PushJobIntentService instance) {
    PushJobIntentService_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    PushJobIntentService_MembersInjector.injectServiceApiClient(instance, serviceApiClientProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module raises a NullPointerException here.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PushJobIntentServiceComponent build() {
      // Throws IllegalStateException if build is called before appModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPushJobIntentServiceComponent(appModule);
    }
  }
}
