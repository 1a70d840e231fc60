/*
 * Builds a UserRepository and injects it into a FollowersViewModel. The AppModule given to Builder
 * is passed through the constructor into initialize(). There, module factories are chained into
 * caching providers: the HTTP client feeds ServiceApi, the database feeds the user and chat DAOs,
 * and these plus the Application and AppExecutors feed the repository. Objects are made lazily on
 * the first get() and then reused for as long as this component lives.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.repository.UserRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.FollowersViewModel;
import com.evtemex.happysex.ui.viewmodel.FollowersViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFollowersViewModelComponent implements FollowersViewModelComponent {
  private final DaggerFollowersViewModelComponent followersViewModelComponent = this;

  // DoubleCheck keeps one cached object per provider in this component instance, and another
  // component does not share it.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerFollowersViewModelComponent(AppModule appModule) {

    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The network providers are set up before the database ones here, which is safe because only one
  // rule matters: a provider must be assigned before a later line passes it on. UserRepository is
  // last because it reads five of them.
  private void initialize(final AppModule appModule) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModule));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModule, provideOkHttpClientProvider));
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModule));
    // The user and chat DAOs both draw on the one cached database provider, so they come from the
    // same AppDatabase.
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserDaoFactory.create(appModule, provideUserDbProvider));
    this.provideChatDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatDaoFactory.create(appModule, provideUserDbProvider));
    // These five providers are passed in the order of the factory's parameters. The repository
    // receives both DAOs and ServiceApi, so one get() on it brings up the database and the HTTP
    // stack together.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                provideApplicationProvider,
                appExecutorsProvider,
                provideServiceApiProvider,
                provideUserDaoProvider,
                provideChatDaoProvider));
  }

  @Override
  public void inject(FollowersViewModel followersViewModel) {
    injectFollowersViewModel(followersViewModel);
  }

  private FollowersViewModel injectFollowersViewModel(FollowersViewModel instance) {
    // Injects the cached repository, so every FollowersViewModel injected through this component
    // shares one UserRepository.
    FollowersViewModel_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FollowersViewModelComponent build() {
      // Throws IllegalStateException if no module was supplied, because the providers cannot be
      // created without one.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerFollowersViewModelComponent(appModule);
    }
  }
}
