/*
 * Dagger members injector for PhotoViewModel: it keeps a PhotoRepository provider, and each
 * injectMembers call takes one repository from it and writes it into the view model's
 * photoGalleryRepository field through the static helper below.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.PhotoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewModel_MembersInjector implements MembersInjector<PhotoViewModel> {
  private final Provider<PhotoRepository> photoGalleryRepositoryProvider;

  public PhotoViewModel_MembersInjector(
      Provider<PhotoRepository> photoGalleryRepositoryProvider) {
    this.photoGalleryRepositoryProvider = photoGalleryRepositoryProvider;
  }

  public static MembersInjector<PhotoViewModel> create(
      Provider<PhotoRepository> photoGalleryRepositoryProvider) {
    return new PhotoViewModel_MembersInjector(photoGalleryRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoViewModel instance) {
    injectPhotoGalleryRepository(instance, photoGalleryRepositoryProvider.get());
  }

  /**
   * The field name differs from the type name; this only assigns the value, with no null check.
   */
  public static void injectPhotoGalleryRepository(PhotoViewModel instance,
      PhotoRepository photoGalleryRepository) {
    instance.photoGalleryRepository = photoGalleryRepository;
  }
}
