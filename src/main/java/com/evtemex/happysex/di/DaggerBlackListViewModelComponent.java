/*
 * Builds and wires the object graph that supplies a BlackListViewModel with its repository. The
 * Builder takes an AppModule, the private constructor runs initialize, and initialize wraps each
 * factory in a caching provider so that every binding resolves to one instance per component.
 * Nothing is actually created until inject asks for the repository. At that point the dependency
 * chain is built on demand: Application, executors, the HTTP client and service API, the database
 * with four DAOs, and finally the repository.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.BlackListDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.FollowingDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBlackListDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContactsDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.BlackListRepository;
import com.evtemex.happysex.repository.BlackListRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each provider field is assigned once in initialize and, through DoubleCheck, caches the first
 * object it returns; the caching is per component instance, so two built components do not share
 * these wrappers.
 */
public final class DaggerBlackListViewModelComponent implements BlackListViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<BlackListDao> provideBlackListDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<FollowingDao> provideContactsDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<BlackListRepository> blackListRepositoryProvider;

  /**
   * Private, so the Builder is the only entry point and the module is already null-checked by the
   * time it reaches here.
   */
  private DaggerBlackListViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each factory captures the Provider references passed to create at
   * that moment; assigning a consumer before its dependency would hand it a null field that fails
   * only later, on get.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The HTTP client provider is set before the service API provider, which is built on top of
    // it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // The database provider comes before all four DAO providers, so each DAO is obtained from the
    // same cached database object.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideBlackListDaoProvider = DoubleCheck.provider(AppModule_ProvideBlackListDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideContactsDaoProvider = DoubleCheck.provider(AppModule_ProvideContactsDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The repository depends on seven providers and is itself cached, so every view model injected
    // by this component receives the same repository.
    this.blackListRepositoryProvider = DoubleCheck.provider(BlackListRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideBlackListDaoProvider, provideChatDaoProvider, provideContactsDaoProvider, provideUserDaoProvider));
  }

  @Override
  public void inject(BlackListViewModel viewModel) {
    injectBlackListViewModel(viewModel);
  }

  /**
   * The first call triggers the whole lazy chain; for example, the first get constructs the
   * client, service API, database and four DAOs, while a second view model injected later reuses
   * all of them.
   */
  private BlackListViewModel injectBlackListViewModel(BlackListViewModel instance) {
    BlackListViewModel_MembersInjector.injectBlackListRepository(instance, blackListRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the single required module; build may be called more than once, and each call yields
   * an independent component with fresh caches.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails immediately with a NullPointerException instead of failing later
      // inside a factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BlackListViewModelComponent build() {
      // Throws IllegalStateException if appModule was never called, so a component cannot exist
      // without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerBlackListViewModelComponent(appModule);
    }
  }
}
