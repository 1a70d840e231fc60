/*
 * Creates PhotoViewModel objects for Dagger. The constructor stores a photo repository provider
 * and an app repository provider, get() resolves both and passes them to newInstance, and
 * newInstance calls the view model constructor. create() builds a factory instance.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewModel_Factory implements Factory<PhotoViewModel> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public PhotoViewModel_Factory(Provider<PhotoRepository> photoRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public PhotoViewModel get() {
    // Each call resolves the providers again. The argument order, photo first and app second, must
    // match the PhotoViewModel constructor.
    return newInstance(photoRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static PhotoViewModel_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new PhotoViewModel_Factory(photoRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Static entry point for building the view model directly from repositories that are already
   * resolved.
   */
  public static PhotoViewModel newInstance(PhotoRepository photoRepository,
      AppRepository appRepository) {
    return new PhotoViewModel(photoRepository, appRepository);
  }
}
