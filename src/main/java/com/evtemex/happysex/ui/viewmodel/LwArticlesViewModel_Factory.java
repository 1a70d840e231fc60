/*
 * Builds LwArticlesViewModel instances for Dagger. Each get call fetches an LwArticlesRepository
 * from the stored provider and passes it to newInstance, which runs the LwArticlesViewModel
 * constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.LwArticlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LwArticlesViewModel_Factory implements Factory<LwArticlesViewModel> {
  private final Provider<LwArticlesRepository> lwArticlesRepositoryProvider;

  public LwArticlesViewModel_Factory(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    this.lwArticlesRepositoryProvider = lwArticlesRepositoryProvider;
  }

  @Override
  public LwArticlesViewModel get() {
    return newInstance(lwArticlesRepositoryProvider.get());
  }

  public static LwArticlesViewModel_Factory create(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    return new LwArticlesViewModel_Factory(lwArticlesRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold an LwArticlesRepository and need no
   * provider lookup.
   */
  public static LwArticlesViewModel newInstance(LwArticlesRepository lwArticlesRepository) {
    return new LwArticlesViewModel(lwArticlesRepository);
  }
}
