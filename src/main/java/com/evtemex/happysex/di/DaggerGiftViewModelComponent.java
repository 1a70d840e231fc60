/*
 * Builds a GiftRepository and injects it into a GiftViewModel. The AppModule given to Builder
 * reaches initialize(), which chains module factories into caching providers: the database feeds
 * GiftDao, the HTTP client feeds ServiceApi, and these plus the Application and AppExecutors feed
 * the repository. Objects appear on the first get() and are reused for the life of this component.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.GiftDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideGiftDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.GiftRepository;
import com.evtemex.happysex.repository.GiftRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerGiftViewModelComponent implements GiftViewModelComponent {
  private final DaggerGiftViewModelComponent giftViewModelComponent = this;

  // DoubleCheck caches one object per provider within this component only, and a different
  // component makes its own.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<GiftDao> provideGiftDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GiftRepository> giftRepositoryProvider;

  private DaggerGiftViewModelComponent(AppModule appModule) {

    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  // A provider must be assigned before any factory that takes it is created, so the repository
  // step stays last.
  private void initialize(final AppModule appModule) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModule));
    this.provideGiftDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideGiftDaoFactory.create(appModule, provideUserDbProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModule, provideOkHttpClientProvider));
    // The inputs are matched by position to the factory's parameters, and they are only called
    // once the repository itself is first built.
    this.giftRepositoryProvider =
        DoubleCheck.provider(
            GiftRepository_Factory.create(
                provideApplicationProvider,
                appExecutorsProvider,
                provideGiftDaoProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(GiftViewModel giftViewModel) {
    injectGiftViewModel(giftViewModel);
  }

  private GiftViewModel injectGiftViewModel(GiftViewModel instance) {
    // Injects the cached repository, so every GiftViewModel injected through this component shares
    // it.
    GiftViewModel_MembersInjector.injectGiftRepository(instance, giftRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Rejects a null module with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public GiftViewModelComponent build() {
      // Throws IllegalStateException when no module was set, because initialize() needs it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerGiftViewModelComponent(appModule);
    }
  }
}
