/*
 * Sets the activeRepository field of an ActiveViewModel from a Provider. injectMembers asks the
 * provider for an instance each time it runs. The static injectActiveRepository lets a caller that
 * already holds a repository assign it directly.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.ActiveRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveViewModel_MembersInjector implements MembersInjector<ActiveViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  public ActiveViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<ActiveViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ActiveViewModel_MembersInjector(activeRepositoryProvider);
  }

  @Override
  public void injectMembers(ActiveViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static void injectActiveRepository(ActiveViewModel instance,
      ActiveRepository activeRepository) {
    // The field is written directly, so it must not be private in ActiveViewModel.
    instance.activeRepository = activeRepository;
  }
}
