/*
 * Supplies a MobileBindViewModel with a MobileRepository through memoizing Dagger providers. The
 * Builder demands an AppModule, and initialize() sets up the application, then the database
 * feeding the user DAO. It then sets up the executors and the OkHttpClient feeding the service
 * API. These four, the application, DAO, executors and API, go into the repository factory, and
 * inject() hands the resulting repository to the view model's members injector. All cached objects
 * belong to this component instance and are not shared with a separately built one.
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
import com.evtemex.happysex.repository.MobileRepository;
import com.evtemex.happysex.repository.MobileRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.MobileBindViewModel;
import com.evtemex.happysex.ui.viewmodel.MobileBindViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMobileBindViewModelComponent implements MobileBindViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<MobileRepository> mobileRepositoryProvider;

  private final DaggerMobileBindViewModelComponent mobileBindViewModelComponent = this;

  private DaggerMobileBindViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures whatever provider field it is given, so the database provider precedes
   * the user DAO and the client provider precedes the service API; swapping those lines would pass
   * null into the dependent factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    // The DAO provider depends on the cached database provider, so the database is opened only
    // when the DAO is first needed.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // The arguments are providers, so the repository and everything below it are created lazily on
    // the first get() and then reused.
    this.mobileRepositoryProvider = DoubleCheck.provider(MobileRepository_Factory.create(provideApplicationProvider, provideUserDaoProvider, appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(MobileBindViewModel mobileBindViewModel) {
    injectMobileBindViewModel(mobileBindViewModel);
  }

  private MobileBindViewModel injectMobileBindViewModel(MobileBindViewModel instance) {
    // Repeated injections from one component share one MobileRepository, and any state it holds is
    // seen by every view model injected here.
    MobileBindViewModel_MembersInjector.injectMobileRepository(instance, mobileRepositoryProvider.get());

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

    public MobileBindViewModelComponent build() {
      // Throws IllegalStateException if appModule() was never called; otherwise it builds a new
      // component with empty caches.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMobileBindViewModelComponent(appModule);
    }
  }
}
