/*
 * Wires a PayViewModel to its PayRepository through Dagger providers. The caller goes through
 * Builder, supplies an AppModule and calls build, and the constructor's initialize call chains
 * lazy providers: OkHttpClient, then ServiceApi, then PayRepository together with AppExecutors.
 * Nothing is constructed until inject asks payRepositoryProvider for a value. Every provider is
 * wrapped in DoubleCheck, so one component instance creates at most one of each object and gives
 * every PayViewModel it injects the same repository.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.repository.PayRepository;
import com.evtemex.happysex.repository.PayRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.PayViewModel;
import com.evtemex.happysex.ui.viewmodel.PayViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPayViewModelComponent implements PayViewModelComponent {
  private final DaggerPayViewModelComponent payViewModelComponent = this;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<PayRepository> payRepositoryProvider;

  private DaggerPayViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider field handed to it at this moment, so a provider must be
   * assigned before a later line passes it on; reordering would hand a factory null.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.payRepositoryProvider = DoubleCheck.provider(PayRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(PayViewModel viewModel) {
    injectPayViewModel(viewModel);
  }

  /**
   * Fills the field of a view model that already exists; the first call here builds the whole
   * chain, and later calls reuse the cached repository.
   */
  private PayViewModel injectPayViewModel(PayViewModel instance) {
    PayViewModel_MembersInjector.injectPayRepository(instance, payRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException instead of surfacing later inside a
      // factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PayViewModelComponent build() {
      // Calling build without appModule throws IllegalStateException.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPayViewModelComponent(appModule);
    }
  }
}
