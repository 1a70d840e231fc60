/*
 * Supplies a RankViewModel with a RankRepository. Once Builder has received an AppModule,
 * initialize creates lazy providers for the database and its RankDao, the executors, and the
 * OkHttpClient that ServiceApi is built on, then passes three of them to the repository factory.
 * Each provider is wrapped in DoubleCheck, so inside one component instance the repository and
 * everything beneath it is built once, on the first inject, and reused afterward.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.RankDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideRankDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.RankRepository;
import com.evtemex.happysex.repository.RankRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.RankViewModel;
import com.evtemex.happysex.ui.viewmodel.RankViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerRankViewModelComponent implements RankViewModelComponent {
  private final DaggerRankViewModelComponent rankViewModelComponent = this;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<RankDao> provideRankDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RankRepository> rankRepositoryProvider;

  private DaggerRankViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider field handed to it, so provideUserDbProvider must be assigned
   * before the RankDao line and the client provider before the ServiceApi line.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    this.provideRankDaoProvider = DoubleCheck.provider(AppModule_ProvideRankDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // The repository receives RankDao rather than the database; the database provider is only
    // reached through the DAO factory.
    this.rankRepositoryProvider = DoubleCheck.provider(RankRepository_Factory.create(provideRankDaoProvider, appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(RankViewModel viewModel) {
    injectRankViewModel(viewModel);
  }

  /**
   * Every RankViewModel injected by this component gets the same cached RankRepository.
   */
  private RankViewModel injectRankViewModel(RankViewModel instance) {
    RankViewModel_MembersInjector.injectRankRepository(instance, rankRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected immediately with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RankViewModelComponent build() {
      // Throws IllegalStateException when no AppModule was set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRankViewModelComponent(appModule);
    }
  }
}
