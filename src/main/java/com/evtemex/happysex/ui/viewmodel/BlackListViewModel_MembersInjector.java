/*
 * Assigns a BlackListRepository from its provider to the blackListRepository field of a
 * BlackListViewModel. injectMembers fetches from the provider on every call. The static
 * injectBlackListRepository does only the assignment, so a caller with an instance needs no
 * provider.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.BlackListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListViewModel_MembersInjector implements MembersInjector<BlackListViewModel> {
  private final Provider<BlackListRepository> blackListRepositoryProvider;

  public BlackListViewModel_MembersInjector(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    this.blackListRepositoryProvider = blackListRepositoryProvider;
  }

  public static MembersInjector<BlackListViewModel> create(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    return new BlackListViewModel_MembersInjector(blackListRepositoryProvider);
  }

  @Override
  public void injectMembers(BlackListViewModel instance) {
    injectBlackListRepository(instance, blackListRepositoryProvider.get());
  }

  public static void injectBlackListRepository(BlackListViewModel instance,
      BlackListRepository blackListRepository) {
    // A direct field write, so the field must not be private.
    instance.blackListRepository = blackListRepository;
  }
}
