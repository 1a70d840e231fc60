/*
 * Builds the object graph that gives a ReportViewModel its AppRepository, from one AppModule
 * passed in through the nested Builder. The constructor only wires providers in initialize, so
 * nothing is created until inject first asks for the repository. That first get() pulls the HTTP
 * client, service API, executors, application, context, database and its three DAOs through the
 * chain. Every provider is wrapped in DoubleCheck, so one component instance builds each object at
 * most once and shares it with every ViewModel it injects.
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
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.AppRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.ReportViewModel;
import com.evtemex.happysex.ui.viewmodel.ReportViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public final class DaggerReportViewModelComponent implements ReportViewModelComponent {
  private final DaggerReportViewModelComponent reportViewModelComponent = this;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  /**
   * The user, app and broadcast DAO providers all take this one provider, so within a component
   * they read from the same database instance.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerReportViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Order matters here because each factory keeps the provider reference it is handed at this
    // moment. A provider must therefore be assigned before any later line passes it on; moving the
    // ServiceApi line above this one would give that factory a null client provider.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
    DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // These calls build nothing yet. A factory runs only on the first get() of its DoubleCheck
    // wrapper, and if it throws, nothing is cached and the next get() tries again.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Assigned last because it takes seven of the providers set above.
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(ReportViewModel reportViewModel) {
    injectReportViewModel(reportViewModel);
  }

  private ReportViewModel injectReportViewModel(ReportViewModel instance) {
    // Every call passes the same memoized AppRepository, so two ViewModels injected by one
    // component share it. The first call here is what triggers building the whole chain.
    ReportViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here, at the setter, instead of later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ReportViewModelComponent build() {
      // Throws IllegalStateException if appModule was never set, since every provider in
      // initialize needs it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerReportViewModelComponent(appModule);
    }
  }
}
