/*
 * Builds an AppRepository and injects it into a FeedbackViewModel. Builder collects the AppModule,
 * the constructor runs initialize(), and initialize() links the module factories into DoubleCheck
 * providers. The database feeds the user, app and broadcast DAOs, the HTTP client feeds
 * ServiceApi, and those together with the Application, Context and AppExecutors feed the
 * repository. No object is created until inject() asks for the repository, and each object is then
 * cached for the life of this component.
 */
package com.evtemex.happysex.di;

import android.app.Application;
import android.content.Context;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideAppDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideBroadcastDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideContextFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.AppRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.FeedbackViewModel;
import com.evtemex.happysex.ui.viewmodel.FeedbackViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFeedbackViewModelComponent implements FeedbackViewModelComponent {
  private final DaggerFeedbackViewModelComponent feedbackViewModelComponent = this;

  // Each provider caches its object inside this component, so another component built from the
  // same AppModule creates its own instances.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private DaggerFeedbackViewModelComponent(AppModule appModule) {

    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Any provider passed to a factory has to be assigned on an earlier line, because the factory
  // takes the field's current value. The repository step therefore comes last, after all seven of
  // its inputs.
  private void initialize(final AppModule appModule) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
    // AppExecutors comes from its own factory with no arguments, so it does not go through
    // AppModule.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModule));
    // The user, app and broadcast DAOs all read one cached database provider, so they share one
    // AppDatabase within this component.
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModule, provideUserDbProvider));
    this.provideAppDaoProvider =
        DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModule, provideUserDbProvider));
    this.provideBroadcastDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideBroadcastDaoFactory.create(appModule, provideUserDbProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModule, provideOkHttpClientProvider));
    // The arguments are matched by position to the factory's parameters, so reordering these seven
    // providers would break the call or hand wrong dependencies to the repository.
    this.appRepositoryProvider =
        DoubleCheck.provider(
            AppRepository_Factory.create(
                provideApplicationProvider,
                provideContextProvider,
                appExecutorsProvider,
                provideUserDaoProvider,
                provideAppDaoProvider,
                provideBroadcastDaoProvider,
                provideServiceApiProvider));
  }

  @Override
  public void inject(FeedbackViewModel feedbackViewModel) {
    injectFeedbackViewModel(feedbackViewModel);
  }

  private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
    // The first get() builds the repository and, through it, the database, DAOs, HTTP client and
    // ServiceApi. Later injections through the same component get that same repository.
    FeedbackViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FeedbackViewModelComponent build() {
      // Throws IllegalStateException when appModule() has not been called, because initialize()
      // needs a module for almost every provider.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFeedbackViewModelComponent(appModule);
    }
  }
}
