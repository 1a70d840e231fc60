/*
 * Injects a RegistrationViewModel with a RegistrationRepository built only from executors and the
 * network service. Builder requires an AppModule, and the constructor's initialize wires
 * OkHttpClient into ServiceApi and passes that, together with an AppExecutors provider, to the
 * repository factory. Each provider is DoubleCheck-cached, so the objects are created on the first
 * inject and shared by every later one through the same component instance.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.repository.RegistrationRepository;
import com.evtemex.happysex.repository.RegistrationRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerRegistrationViewModelComponent implements RegistrationViewModelComponent {
  private final DaggerRegistrationViewModelComponent registrationViewModelComponent = this;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  private DaggerRegistrationViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ServiceApi's factory captures provideOkHttpClientProvider, so that field must be set first;
   * the executors provider can go anywhere before the repository line.
   */
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    this.registrationRepositoryProvider = DoubleCheck.provider(RegistrationRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(RegistrationViewModel viewModel) {
    injectRegistrationViewModel(viewModel);
  }

  /**
   * Field injection into an existing view model; the repository is built on the first call and
   * reused after that.
   */
  private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
    RegistrationViewModel_MembersInjector.injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails fast with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RegistrationViewModelComponent build() {
      // Throws IllegalStateException when build runs without an AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRegistrationViewModelComponent(appModule);
    }
  }
}
