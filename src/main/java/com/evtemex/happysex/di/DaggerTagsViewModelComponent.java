/*
 * Gives a TagsViewModel a UserRepository assembled from the AppModule handed to the nested
 * Builder. initialize creates memoizing providers so that each one is assigned before any factory
 * that consumes it. The client feeds the service API, the database feeds the user and chat DAOs,
 * and those together with the application and executors feed the repository. Construction is
 * deferred until inject first calls get(). After that, DoubleCheck returns the same object for
 * each dependency for the life of this component instance.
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
import com.evtemex.happysex.ui.viewmodel.TagsViewModel;
import com.evtemex.happysex.ui.viewmodel.TagsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public final class DaggerTagsViewModelComponent implements TagsViewModelComponent {
  private final DaggerTagsViewModelComponent tagsViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Shared by the user and chat DAO providers, so both DAOs read from one database instance per
   * component.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerTagsViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Placed ahead of the ServiceApi line because that factory keeps the provider reference passed
    // to it; with the order swapped it would receive null.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
    DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Like the user DAO above, this depends on the database provider and needs it assigned first.
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // Assigned last since it takes five earlier providers. Until its first get(), none of the
    // dependencies exist.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(TagsViewModel tagsViewModel) {
    injectTagsViewModel(tagsViewModel);
  }

  private TagsViewModel injectTagsViewModel(TagsViewModel instance) {
    // The same cached UserRepository goes to every TagsViewModel injected through this component.
    TagsViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException immediately for a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public TagsViewModelComponent build() {
      // Throws IllegalStateException if appModule was never called, so initialize never runs
      // without a module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerTagsViewModelComponent(appModule);
    }
  }
}
