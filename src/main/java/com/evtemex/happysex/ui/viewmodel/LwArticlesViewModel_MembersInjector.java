/*
 * Dagger members injector for LwArticlesViewModel: it keeps a provider of LwArticlesRepository,
 * and each injectMembers call takes one repository from it and writes it into the view model's
 * lwArticlesRepository field through the static helper below.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.LwArticlesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LwArticlesViewModel_MembersInjector implements MembersInjector<LwArticlesViewModel> {
  private final Provider<LwArticlesRepository> lwArticlesRepositoryProvider;

  public LwArticlesViewModel_MembersInjector(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    this.lwArticlesRepositoryProvider = lwArticlesRepositoryProvider;
  }

  public static MembersInjector<LwArticlesViewModel> create(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    return new LwArticlesViewModel_MembersInjector(lwArticlesRepositoryProvider);
  }

  @Override
  public void injectMembers(LwArticlesViewModel instance) {
    injectLwArticlesRepository(instance, lwArticlesRepositoryProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it is a bare assignment with no null
   * check.
   */
  public static void injectLwArticlesRepository(LwArticlesViewModel instance,
      LwArticlesRepository lwArticlesRepository) {
    instance.lwArticlesRepository = lwArticlesRepository;
  }
}
