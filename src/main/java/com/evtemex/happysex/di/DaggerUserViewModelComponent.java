/*
 * Wires a UserViewModel with three repositories built from one AppModule. The builder takes the
 * module and the private constructor hands it to initialize. Initialize chains module factories
 * and repository factories into providers, and inject takes one repository from each of three of
 * them. Every provider is wrapped by DoubleCheck, so within one component instance each dependency
 * is built once, on its first get, and then reused. As a result, the database, UserDao,
 * ServiceApi, executors and Application are shared by all three repositories.
 */
package com.evtemex.happysex.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.AppRepository_Factory;
import com.evtemex.happysex.repository.MyRepository;
import com.evtemex.happysex.repository.MyRepository_Factory;
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.repository.UserRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerUserViewModelComponent implements UserViewModelComponent {
  private final DaggerUserViewModelComponent userViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  // Backs the user, chat, app and broadcast DAO providers, so all four DAOs are drawn from the one
  // database object cached by this component.
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MyRepository> myRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  // Private, so instances come only from Builder.build, which has already checked that a module is
  // present.
  private DaggerUserViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Nothing is built here, because DoubleCheck defers each factory call to the first get. Order
    // still matters: every factory reads the provider fields it is given at the moment of the
    // call. Moving, say, the userRepository line above the userDao line would pass a null UserDao
    // provider into the repository factory.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // UserRepository, MyRepository and AppRepository receive the same cached Application,
    // executors, ServiceApi and UserDao, so state held in those objects is seen by all three.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
    this.myRepositoryProvider = DoubleCheck.provider(MyRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));
    // Context has a provider of its own, apart from the Application provider; AppRepository is the
    // only consumer that takes both.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(UserViewModel viewModel) {
    injectUserViewModel(viewModel);
  }

  private UserViewModel injectUserViewModel(UserViewModel instance) {
    // The user repository is fetched first, so its get builds the Application, executors, HTTP
    // client, ServiceApi, database, UserDao and ChatDao. The two gets that follow find most inputs
    // cached and add only Context, AppDao and BroadcastDao.
    UserViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    UserViewModel_MembersInjector.injectMyInfoRepository(instance, myRepositoryProvider.get());
    UserViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module fails at once with a NullPointerException rather than later in build; a second
     * call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set. Each call returns a new component
     * with its own caches, so two components from one builder share the module but not their
     * repositories.
     */
    public UserViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerUserViewModelComponent(appModule);
    }
  }
}
