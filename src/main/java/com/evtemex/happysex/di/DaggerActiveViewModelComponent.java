/*
 * Builds and caches the objects that ActiveViewModel needs, from an AppModule passed through the
 * nested Builder. The constructor only wires factories together, so no module method runs until
 * inject asks the repository provider for its value. That first request then builds the database,
 * DAO, executors, HTTP client, service API and ActiveRepository in turn. Every provider is wrapped
 * in DoubleCheck, so each object is made once per component instance and shared by later
 * injections.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.ActiveDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideActiveDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.ActiveRepository;
import com.evtemex.happysex.repository.ActiveRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerActiveViewModelComponent implements ActiveViewModelComponent {
  private final DaggerActiveViewModelComponent activeViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ActiveDao> provideActiveDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<ActiveRepository> activeRepositoryProvider;

  // Private, so build is the only way in and it guarantees a non-null module.
  private DaggerActiveViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The order matters: each factory captures the provider fields passed to it at creation.
  // Assigning a dependency after its user would leave a null provider inside that factory and fail
  // on the first get.
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // The DAO reads from the cached database provider, so every DAO made by this component comes
    // from one database instance.
    this.provideActiveDaoProvider = DoubleCheck.provider(AppModule_ProvideActiveDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // This repository is the only object injected. Asking for it pulls the other six providers
    // through their factories.
    this.activeRepositoryProvider = DoubleCheck.provider(ActiveRepository_Factory.create(provideApplicationProvider, provideActiveDaoProvider, appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(ActiveViewModel activeViewModel) {
    injectActiveViewModel(activeViewModel);
  }

  // The first call builds the whole chain. Later calls on the same component hand out the same
  // ActiveRepository, so two view models injected here share it, while a second built component
  // makes its own.
  private ActiveViewModel injectActiveViewModel(ActiveViewModel instance) {
    ActiveViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module fails here at once, through checkNotNull.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ActiveViewModelComponent build() {
      // Calling build before appModule throws IllegalStateException instead of creating a
      // component with a null module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerActiveViewModelComponent(appModule);
    }
  }
}
