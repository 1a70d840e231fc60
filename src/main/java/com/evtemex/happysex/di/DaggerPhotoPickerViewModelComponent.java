/*
 * Supplies a PhotoPickerViewModel with an AppRepository, which has the widest set of dependencies
 * among these components. After Builder receives an AppModule, the constructor's initialize builds
 * lazy providers for the Application, Context, executors, database, three DAOs, HTTP client and
 * service API, then feeds all seven needed ones into the repository factory. Each provider is a
 * DoubleCheck wrapper, so within one component instance every object is made at most once and
 * shared. Objects are only created when inject asks appRepositoryProvider for its value.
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
import com.evtemex.happysex.ui.viewmodel.PhotoPickerViewModel;
import com.evtemex.happysex.ui.viewmodel.PhotoPickerViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPhotoPickerViewModelComponent implements PhotoPickerViewModelComponent {
  private final DaggerPhotoPickerViewModelComponent photoPickerViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * One AppDatabase per component backs UserDao, AppDao and BroadcastDao, because the three DAO
   * factories below receive this same cached provider.
   */
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDao> provideAppDaoProvider;

  private Provider<BroadcastDao> provideBroadcastDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private DaggerPhotoPickerViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: provideUserDbProvider must exist before the DAO lines,
   * and provideOkHttpClientProvider before the ServiceApi line, since each factory stores the
   * provider reference it is given.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideAppDaoProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(appModuleParam, provideUserDbProvider));

    // Like the other two DAOs, BroadcastDao takes the database provider rather than a database, so
    // the database still opens only when a value is first requested.
    this.provideBroadcastDaoProvider = DoubleCheck.provider(AppModule_ProvideBroadcastDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // None of the seven dependencies is built here; they are produced only when the repository
    // factory asks these providers for values, which first happens during injection.
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(provideApplicationProvider, provideContextProvider, appExecutorsProvider, provideUserDaoProvider, provideAppDaoProvider, provideBroadcastDaoProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(PhotoPickerViewModel viewModel) {
    injectPhotoPickerViewModel(viewModel);
  }

  /**
   * The repository is cached after the first get, so every view model injected by this component
   * receives the same AppRepository instance.
   */
  private PhotoPickerViewModel injectPhotoPickerViewModel(PhotoPickerViewModel instance) {
    PhotoPickerViewModel_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected right away with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PhotoPickerViewModelComponent build() {
      // Throws IllegalStateException if appModule was never set, so no component exists with null
      // providers.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPhotoPickerViewModelComponent(appModule);
    }
  }
}
