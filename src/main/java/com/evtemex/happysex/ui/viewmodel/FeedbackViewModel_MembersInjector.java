/*
 * Writes an AppRepository from its provider into the public appRepository field of a
 * FeedbackViewModel. injectMembers fetches a value on each call and hands it to the static
 * injectAppRepository, which can also be called alone with an instance already in hand.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public FeedbackViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<FeedbackViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new FeedbackViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackViewModel instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(FeedbackViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
