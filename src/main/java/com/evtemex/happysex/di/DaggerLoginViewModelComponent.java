/*
 * Supplies a LoginViewModel with a UserRepository, using Dagger's runtime helpers. The Builder
 * takes a non-null AppModule, and build() passes it to the private constructor, whose initialize()
 * wires one caching provider per dependency. The HTTP client feeds the service API, and the
 * database feeds the user and chat DAOs. The application, executors, API and both DAOs then feed
 * the repository. inject() pulls that repository and hands it to the view model's members
 * injector, and the cached objects live as long as this component instance.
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
import com.evtemex.happysex.ui.viewmodel.LoginViewModel;
import com.evtemex.happysex.ui.viewmodel.LoginViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLoginViewModelComponent implements LoginViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private final DaggerLoginViewModelComponent loginViewModelComponent = this;

  private DaggerLoginViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() receives a provider field's current value, so a
   * provider must be set before any factory that takes it, or that factory would capture null.
   * DoubleCheck.provider memoizes, so within this component the first get() builds the object and
   * later get() calls return that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    // The service API factory gets the cached client provider, so the API is built on the single
    // OkHttpClient this component holds.
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    // The user and chat DAO factories read the same cached database provider, so both DAOs come
    // from one AppDatabase instance.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));

    // Nothing is built here; the first get() on this provider builds the repository and, through
    // it, the application, executors, API and DAOs it needs.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));

  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    // Repeated inject() calls on one component hand out the same cached repository, so several
    // LoginViewModel instances share one UserRepository.
    LoginViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());

    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException instead of surfacing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public LoginViewModelComponent build() {
      // Throws IllegalStateException if appModule() was never called. Calling build() twice gives
      // two components with separate caches, so nothing cached is shared between them.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerLoginViewModelComponent(appModule);
    }
  }
}
