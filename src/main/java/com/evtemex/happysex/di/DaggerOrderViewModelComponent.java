/*
 * Supplies an OrderViewModel with an OrderRepository that depends only on executors and the
 * service API. It needs no database or Application. The Builder requires an AppModule, and
 * initialize() wires the OkHttpClient into the service API, then the API and executors into the
 * repository, each behind a DoubleCheck cache held by this component. inject() fetches the cached
 * repository and passes it to the view model's members injector.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.repository.OrderRepository;
import com.evtemex.happysex.repository.OrderRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.OrderViewModel;
import com.evtemex.happysex.ui.viewmodel.OrderViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerOrderViewModelComponent implements OrderViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private final DaggerOrderViewModelComponent orderViewModelComponent = this;

  private DaggerOrderViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The client provider must be assigned before the API factory receives it, and both providers
   * must be set before the repository factory, since create() captures the current field values.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // The repository, and through it the client and API, are created on the first get() and reused
    // for later injections from this component.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(OrderViewModel orderViewModel) {
    injectOrderViewModel(orderViewModel);
  }

  private OrderViewModel injectOrderViewModel(OrderViewModel instance) {
    // Several OrderViewModel instances injected by one component receive the same repository
    // object.
    OrderViewModel_MembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());

    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public OrderViewModelComponent build() {
      // Throws IllegalStateException if appModule() was not called; every build yields separate
      // caches.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerOrderViewModelComponent(appModule);
    }
  }
}
