/*
 * Builds a FollowingRepository and injects it into a FollowingViewModel. Builder supplies the
 * AppModule, and the constructor's initialize() links module factories into DoubleCheck providers.
 * The database feeds the FollowingDao provider, the HTTP client feeds ServiceApi, and these plus
 * the Application and AppExecutors feed the repository. Nothing is created until inject() first
 * asks for the repository.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.FollowingDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContactsDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.FollowingRepository;
import com.evtemex.happysex.repository.FollowingRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFollowingViewModelComponent implements FollowingViewModelComponent {
  private final DaggerFollowingViewModelComponent followingViewModelComponent = this;

  // Every provider field caches its object per component instance, so separate components do not
  // share these objects.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  // Holds a FollowingDao even though the field and factory names say contacts. Its type comes from
  // the factory's return.
  private Provider<FollowingDao> provideContactsDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<FollowingRepository> followingRepositoryProvider;

  private DaggerFollowingViewModelComponent(AppModule appModule) {

    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory takes the provider fields as they stand when it is called, so every input must
  // already be assigned. FollowingRepository is built last, after its four inputs.
  private void initialize(final AppModule appModule) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModule));
    this.provideContactsDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideContactsDaoFactory.create(appModule, provideUserDbProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModule, provideOkHttpClientProvider));
    // The four providers follow the factory's parameter order, and the repository receives them
    // without calling them, so the database and HTTP client stay unbuilt until the repository
    // itself is first requested.
    this.followingRepositoryProvider =
        DoubleCheck.provider(
            FollowingRepository_Factory.create(
                provideApplicationProvider,
                appExecutorsProvider,
                provideContactsDaoProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(FollowingViewModel followingViewModel) {
    injectFollowingViewModel(followingViewModel);
  }

  private FollowingViewModel injectFollowingViewModel(FollowingViewModel instance) {
    // Hands over the cached repository, so repeated injections through this component share one
    // FollowingRepository.
    FollowingViewModel_MembersInjector.injectFollowingRepository(
        instance, followingRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FollowingViewModelComponent build() {
      // Throws IllegalStateException if appModule() was not called first.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFollowingViewModelComponent(appModule);
    }
  }
}
