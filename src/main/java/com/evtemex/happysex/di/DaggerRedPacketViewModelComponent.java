/*
 * Gives a RedPacketViewModel its RedPacketRepository, which needs only executors and the network
 * service and no database. From the AppModule passed to Builder, initialize chains OkHttpClient
 * into ServiceApi and pairs that with an AppExecutors provider for the repository factory. All
 * providers are DoubleCheck-cached, so each component instance builds these objects at most once,
 * on the first inject.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.repository.RedPacketRepository;
import com.evtemex.happysex.repository.RedPacketRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.RedPacketViewModel;
import com.evtemex.happysex.ui.viewmodel.RedPacketViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerRedPacketViewModelComponent implements RedPacketViewModelComponent {
  private final DaggerRedPacketViewModelComponent redPacketViewModelComponent = this;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RedPacketRepository> redPacketRepositoryProvider;

  private DaggerRedPacketViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The client provider has to be assigned before the ServiceApi line, because that factory keeps
   * the reference it is given; AppExecutors needs nothing from the module.
   */
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    this.redPacketRepositoryProvider = DoubleCheck.provider(RedPacketRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(RedPacketViewModel viewModel) {
    injectRedPacketViewModel(viewModel);
  }

  /**
   * The first call builds the repository along with its client and service; later calls return the
   * same cached instance.
   */
  private RedPacketViewModel injectRedPacketViewModel(RedPacketViewModel instance) {
    RedPacketViewModel_MembersInjector.injectRedPacketRepository(instance, redPacketRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Passing null throws a NullPointerException right away.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RedPacketViewModelComponent build() {
      // Throws IllegalStateException if appModule was never provided.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRedPacketViewModelComponent(appModule);
    }
  }
}
