/*
 * Wires a VipViewModel with one VipRepository. The builder takes an AppModule, and initialize
 * links module factories into DoubleCheck-cached providers. Inject fetches the repository, whose
 * first get builds the Application, executors, HTTP client, ServiceApi, database, VipDao and
 * UserDao. Both DAOs are drawn from the same cached database object. Every dependency is created
 * at most once per component instance and reused on later inject calls.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.dao.VipDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideVipDaoFactory;
import com.evtemex.happysex.repository.VipRepository;
import com.evtemex.happysex.repository.VipRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel_MembersInjector;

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
public final class DaggerVipViewModelComponent implements VipViewModelComponent {
  private final DaggerVipViewModelComponent vipViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<VipDao> provideVipDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<VipRepository> vipRepositoryProvider;

  // Private, reached only through Builder.build once the module requirement has passed.
  private DaggerVipViewModelComponent(AppModule appModuleParam) {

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
    // Assigned before the VipDao and UserDao providers, even though its field is declared after
    // the VipDao field. Only the order of assignments matters, since both DAO factories capture
    // this provider's current value.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideVipDaoProvider = DoubleCheck.provider(AppModule_ProvideVipDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Must follow all five providers it receives; a later assignment of any of them would leave
    // this factory holding null.
    this.vipRepositoryProvider = DoubleCheck.provider(VipRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideVipDaoProvider, provideUserDaoProvider));
  }

  @Override
  public void inject(VipViewModel viewModel) {
    injectVipViewModel(viewModel);
  }

  private VipViewModel injectVipViewModel(VipViewModel instance) {
    VipViewModel_MembersInjector.injectVipRepository(instance, vipRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException on a null module; the last module passed wins.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was given. Each call creates a separate component
     * whose caches are not shared with earlier ones.
     */
    public VipViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerVipViewModelComponent(appModule);
    }
  }
}
