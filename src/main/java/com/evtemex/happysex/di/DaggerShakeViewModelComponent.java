/*
 * Gives a ShakeViewModel a UserRepository assembled from the AppModule given to the nested
 * Builder. initialize wires providers in dependency order. The OkHttp client feeds the service
 * API, the database feeds both the user and chat DAOs, and the application, executors, API and two
 * DAOs feed the repository. Nothing is built until inject calls get() on the repository provider.
 * DoubleCheck then caches each object, so one component instance creates each dependency at most
 * once.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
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
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.repository.UserRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.ShakeViewModel;
import com.evtemex.happysex.ui.viewmodel.ShakeViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public final class DaggerShakeViewModelComponent implements ShakeViewModelComponent {
  private final DaggerShakeViewModelComponent shakeViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Both DAO providers take this one provider, so the user and chat DAOs share a database instance
   * within this component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerShakeViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The client provider must be assigned before the next line, because the ServiceApi factory
    // stores whatever provider reference it gets at creation.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
    DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Assigned before the two DAO lines that capture it; reversing the order would hand those
    // factories null.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Set last because it depends on five of the providers above. Its first get() is what builds
    // the client, API, database and both DAOs.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(ShakeViewModel shakeViewModel) {
    injectShakeViewModel(shakeViewModel);
  }

  private ShakeViewModel injectShakeViewModel(ShakeViewModel instance) {
    // Every ShakeViewModel injected through this component receives the same cached
    // UserRepository.
    ShakeViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ShakeViewModelComponent build() {
      // Throws IllegalStateException if no module was supplied, before any provider is wired.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerShakeViewModelComponent(appModule);
    }
  }
}
