/*
 * Dagger members injector for PhotoPickerViewModel: it holds an AppRepository provider, and
 * injectMembers takes one repository from it per call and writes it into the view model's
 * appRepository field through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerViewModel_MembersInjector implements MembersInjector<PhotoPickerViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public PhotoPickerViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<PhotoPickerViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new PhotoPickerViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoPickerViewModel instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Static so a component can call it without an injector instance; bare assignment.
   */
  public static void injectAppRepository(PhotoPickerViewModel instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
