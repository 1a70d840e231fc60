/*
 * Creates TagsViewModel objects for Dagger. get() resolves the stored user repository provider and
 * passes the repository to newInstance, which calls the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagsViewModel_Factory implements Factory<TagsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TagsViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TagsViewModel get() {
    // The provider is queried on every call, so each view model gets whatever that provider
    // returns.
    return newInstance(userRepositoryProvider.get());
  }

  public static TagsViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new TagsViewModel_Factory(userRepositoryProvider);
  }

  public static TagsViewModel newInstance(UserRepository userRepository) {
    return new TagsViewModel(userRepository);
  }
}
