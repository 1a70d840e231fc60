/*
 * Gives a SettingViewModel a MyRepository, building its dependencies from the AppModule passed to
 * the nested Builder. initialize sets up memoizing providers in dependency order. The OkHttp
 * client feeds the service API, the database feeds the user DAO, and the application, DAO,
 * executors and API feed the repository. Objects are created lazily on the first get() made during
 * inject, and DoubleCheck keeps one instance of each per component.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.MyRepository;
import com.evtemex.happysex.repository.MyRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.SettingViewModel;
import com.evtemex.happysex.ui.viewmodel.SettingViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public final class DaggerSettingViewModelComponent implements SettingViewModelComponent {
  private final DaggerSettingViewModelComponent settingViewModelComponent = this;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<Application> provideApplicationProvider;

  /**
   * Source of the user DAO. It is wrapped in DoubleCheck, so the database is requested from the
   * module at most once per component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<MyRepository> myRepositoryProvider;

  private DaggerSettingViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Assignments follow dependency order because each factory keeps the provider reference it
    // receives. A provider assigned after the line that consumes it would be passed as null.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
    DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // The DAO factory receives the database provider, not a database, so opening the database
    // waits until the DAO is first needed.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The repository is built only when first requested, and it pulls its four dependencies at
    // that point.
    this.myRepositoryProvider = DoubleCheck.provider(MyRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(SettingViewModel settingViewModel) {
    injectSettingViewModel(settingViewModel);
  }

  private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
    // The setter receives the single memoized MyRepository, so every SettingViewModel injected by
    // this component shares one instance.
    SettingViewModel_MembersInjector.injectMyInfoRepository(instance, myRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SettingViewModelComponent build() {
      // Fails with IllegalStateException if appModule() was never called, since initialize
      // dereferences the module for every factory.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerSettingViewModelComponent(appModule);
    }
  }
}
