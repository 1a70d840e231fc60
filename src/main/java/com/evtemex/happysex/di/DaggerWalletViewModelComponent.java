/*
 * Wires a WalletViewModel with one WalletRepository. The builder takes an AppModule, and
 * initialize links module and repository factories into DoubleCheck-cached providers. Inject
 * fetches the repository and passes it through injectWealthRepository. The repository gets the
 * Application, executors, a ServiceApi over the cached HTTP client, and a WalletDao from the
 * cached database. Each of these is built at most once per component instance, on first use.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.WalletDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideWealthDaoFactory;
import com.evtemex.happysex.repository.WalletRepository;
import com.evtemex.happysex.repository.WalletRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerWalletViewModelComponent implements WalletViewModelComponent {
  private final DaggerWalletViewModelComponent walletViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  // Holds WalletDao values despite the provider's name, which follows
  // AppModule_ProvideWealthDaoFactory.
  private Provider<WalletDao> provideWealthDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  // Private; components are created only by Builder.build after the module check.
  private DaggerWalletViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // The database provider has to exist before the DAO provider that captures it, and the HTTP
    // client before the ServiceApi. The repository provider is assigned last for the same reason.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideWealthDaoProvider = DoubleCheck.provider(AppModule_ProvideWealthDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.walletRepositoryProvider = DoubleCheck.provider(WalletRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideWealthDaoProvider));
  }

  @Override
  public void inject(WalletViewModel viewModel) {
    injectWalletViewModel(viewModel);
  }

  private WalletViewModel injectWalletViewModel(WalletViewModel instance) {
    WalletViewModel_MembersInjector.injectWealthRepository(instance, walletRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module is rejected at once with a NullPointerException; a repeated call replaces the
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set. Each call returns a component whose
     * caches start empty.
     */
    public WalletViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerWalletViewModelComponent(appModule);
    }
  }
}
