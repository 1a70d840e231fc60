/*
 * Gives a SearchViewModel a SearchRepository built from the AppModule handed to the nested
 * Builder. initialize chains four memoizing providers: the OkHttp client feeds the service API,
 * and the API together with the app executors feeds the repository. Nothing is constructed until
 * inject calls get() on the repository provider. Because each provider is wrapped in DoubleCheck,
 * one component instance builds each object at most once.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.repository.SearchRepository;
import com.evtemex.happysex.repository.SearchRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.SearchViewModel;
import com.evtemex.happysex.ui.viewmodel.SearchViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public final class DaggerSearchViewModelComponent implements SearchViewModelComponent {
  private final DaggerSearchViewModelComponent searchViewModelComponent = this;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private DaggerSearchViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The client provider is assigned first because the ServiceApi factory on the next line
    // captures it; swapping the two lines would pass that factory null.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
    DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Takes providers rather than values, so the executors and API are only created when the
    // repository itself is first requested.
    this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    // Repeated injections from this component all receive the same SearchRepository instance.
    SearchViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails right here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SearchViewModelComponent build() {
      // Throws IllegalStateException when appModule was not set, rather than failing later inside
      // a factory.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerSearchViewModelComponent(appModule);
    }
  }
}
