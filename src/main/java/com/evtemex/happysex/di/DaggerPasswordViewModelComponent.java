/*
 * Supplies a PasswordViewModel with a MyRepository through Dagger providers created once per
 * component. The Builder requires an AppModule, and initialize() sets up the application, the
 * database feeding the user DAO, and the executors. It also sets up the OkHttpClient feeding the
 * service API. The repository factory takes the application, DAO, executors and API. inject()
 * passes the cached repository to the view model through injectMyInfoRepository.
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
import com.evtemex.happysex.ui.viewmodel.PasswordViewModel;
import com.evtemex.happysex.ui.viewmodel.PasswordViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPasswordViewModelComponent implements PasswordViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<MyRepository> myRepositoryProvider;

  private final DaggerPasswordViewModelComponent passwordViewModelComponent = this;

  private DaggerPasswordViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because create() captures the provider field it is given, the database provider must precede
   * the user DAO and the client provider must precede the API. All six dependency providers must
   * exist before the repository factory line.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    // The DAO is created from the cached database on first request, so the database is not opened
    // while this method runs.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // The repository is built lazily on its first get(); later gets from this component return the
    // same instance.
    this.myRepositoryProvider = DoubleCheck.provider(MyRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(PasswordViewModel passwordViewModel) {
    injectPasswordViewModel(passwordViewModel);
  }

  private PasswordViewModel injectPasswordViewModel(PasswordViewModel instance) {
    // Every PasswordViewModel injected by this component shares the one cached MyRepository.
    PasswordViewModel_MembersInjector.injectMyInfoRepository(instance, myRepositoryProvider.get());

    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException rather than later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PasswordViewModelComponent build() {
      // Throws IllegalStateException if no module was supplied. A second build() creates an
      // independent graph with its own database and client.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPasswordViewModelComponent(appModule);
    }
  }
}
