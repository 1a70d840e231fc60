/*
 * Dagger MembersInjector that assigns a VideoRepository from the held Provider to
 * VideoViewModel.videoRepository. injectMembers obtains the repository and hands the write to the
 * static injectVideoRepository, which can also be called on its own with a ready repository.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.VideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_MembersInjector implements MembersInjector<VideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoViewModel_MembersInjector(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  public static MembersInjector<VideoViewModel> create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoViewModel_MembersInjector(videoRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoViewModel instance) {
    // get() is called once per injectMembers call, and the value is not kept in this class.
    injectVideoRepository(instance, videoRepositoryProvider.get());
  }

  public static void injectVideoRepository(VideoViewModel instance,
      VideoRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }
}
