/*
 * Supplies a LwArticlesViewModel with a LwArticlesRepository through Dagger providers set up once
 * per component. The Builder requires an AppModule, and initialize() chains the providers: the
 * OkHttpClient feeds the service API, and the database feeds the article DAO. The executors, API
 * and DAO then feed the repository. This graph never asks AppModule for the Application, and
 * inject() is the only entry point that reads the graph.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.LwArticleDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideLwArticleDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.LwArticlesRepository;
import com.evtemex.happysex.repository.LwArticlesRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLwArticlesViewModelComponent implements LwArticlesViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<LwArticleDao> provideLwArticleDaoProvider;

  private Provider<LwArticlesRepository> lwArticlesRepositoryProvider;

  private final DaggerLwArticlesViewModelComponent lwArticlesViewModelComponent = this;

  private DaggerLwArticlesViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the factories that take them, because create() captures the
   * field value at that moment; e.g. provideUserDbProvider is set before the article DAO factory
   * receives it. Every provider is wrapped in DoubleCheck, so each object is created at most once
   * per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    // The API factory receives the client provider, not a client, so no HTTP client exists until
    // the API is first requested.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    this.provideLwArticleDaoProvider = DoubleCheck.provider(AppModule_ProvideLwArticleDaoFactory.create(appModuleParam, provideUserDbProvider));

    // The first get() on this provider triggers creation of the executors, the client, the API,
    // the database and the DAO, in the order the factory asks for them.
    this.lwArticlesRepositoryProvider = DoubleCheck.provider(LwArticlesRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider, provideLwArticleDaoProvider));

  }

  @Override
  public void inject(LwArticlesViewModel lwArticlesViewModel) {
    injectLwArticlesViewModel(lwArticlesViewModel);
  }

  private LwArticlesViewModel injectLwArticlesViewModel(LwArticlesViewModel instance) {
    // Every view model injected by this component receives the same cached repository instance.
    LwArticlesViewModel_MembersInjector.injectLwArticlesRepository(instance, lwArticlesRepositoryProvider.get());

    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails at once with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public LwArticlesViewModelComponent build() {
      // Throws IllegalStateException when no module was set; each successful call builds a fresh
      // graph with its own caches.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerLwArticlesViewModelComponent(appModule);
    }
  }
}
