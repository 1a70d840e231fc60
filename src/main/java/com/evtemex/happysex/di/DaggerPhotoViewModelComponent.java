/*
 * Gives a PhotoViewModel its PhotoRepository through a chain of Dagger providers. The caller
 * builds the component from an AppModule, and initialize sets up lazy providers for the
 * Application, the database and its PhotoDao, the executors, and the OkHttpClient behind
 * ServiceApi. The repository factory combines four of them. DoubleCheck wrapping means each object
 * is created at most once per component instance, on the first request made during inject.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.PhotoDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvidePhotoDaoFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.repository.PhotoRepository;
import com.evtemex.happysex.repository.PhotoRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPhotoViewModelComponent implements PhotoViewModelComponent {
  private final DaggerPhotoViewModelComponent photoViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<PhotoDao> providePhotoDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private DaggerPhotoViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider must be assigned before any later line passes it to a factory, because the factory
   * keeps the reference it receives; providePhotoDaoProvider depends on provideUserDbProvider, and
   * the ServiceApi provider on the client provider.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));

    // In this component the database feeds only PhotoDao, and the cached provider keeps the
    // database single for repeated requests.
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));

    this.providePhotoDaoProvider = DoubleCheck.provider(AppModule_ProvidePhotoDaoFactory.create(appModuleParam, provideUserDbProvider));

    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));

    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));

    // The four providers are passed in the parameter order of PhotoRepository_Factory.create.
    this.photoRepositoryProvider = DoubleCheck.provider(PhotoRepository_Factory.create(provideApplicationProvider, providePhotoDaoProvider, appExecutorsProvider, provideServiceApiProvider));

  }

  @Override
  public void inject(PhotoViewModel viewModel) {
    injectPhotoViewModel(viewModel);
  }

  private PhotoViewModel injectPhotoViewModel(PhotoViewModel instance) {
    // The setter is named for a gallery repository, but it receives the PhotoRepository cached
    // above, and that instance is shared by all view models injected through this component.
    PhotoViewModel_MembersInjector.injectPhotoGalleryRepository(instance, photoRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PhotoViewModelComponent build() {
      // Fails with IllegalStateException when appModule has not been supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPhotoViewModelComponent(appModule);
    }
  }
}
