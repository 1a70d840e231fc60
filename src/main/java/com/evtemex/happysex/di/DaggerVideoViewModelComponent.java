/*
 * Wires a VideoViewModel with one VideoRepository. The builder demands an AppModule, initialize
 * turns module and repository factories into DoubleCheck-cached providers, and inject fetches the
 * repository and sets it on the view model. The repository draws on the Application, a VideoDao
 * from the cached database, the executors and a ServiceApi built over the cached HTTP client. Each
 * of these is built at most once per component instance, on first use.
 */
package com.evtemex.happysex.di;

import android.app.Application;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.AppExecutors_Factory;
import com.evtemex.happysex.api.ServiceApi;
import com.evtemex.happysex.db.AppDatabase;
import com.evtemex.happysex.db.dao.VideoDao;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.happysex.di.modules.AppModule_ProvideVideoDaoFactory;
import com.evtemex.happysex.repository.VideoRepository;
import com.evtemex.happysex.repository.VideoRepository_Factory;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerVideoViewModelComponent implements VideoViewModelComponent {
  private final DaggerVideoViewModelComponent videoViewModelComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<VideoDao> provideVideoDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  // Private, so a component can only come from Builder.build after its module check.
  private DaggerVideoViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The database provider must be assigned before the VideoDao provider, and the HTTP client
    // before the ServiceApi, because each factory captures the field's current value. The
    // repository line therefore stays last.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideVideoDaoProvider = DoubleCheck.provider(AppModule_ProvideVideoDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.videoRepositoryProvider = DoubleCheck.provider(VideoRepository_Factory.create(provideApplicationProvider, provideVideoDaoProvider, appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(VideoViewModel viewModel) {
    injectVideoViewModel(viewModel);
  }

  private VideoViewModel injectVideoViewModel(VideoViewModel instance) {
    VideoViewModel_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException; calling again replaces the stored module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when appModule was not set; each successful call yields a
     * component with fresh caches.
     */
    public VideoViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerVideoViewModelComponent(appModule);
    }
  }
}
