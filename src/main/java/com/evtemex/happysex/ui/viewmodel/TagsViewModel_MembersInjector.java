/*
 * Dagger MembersInjector for TagsViewModel. It takes a UserRepository from the stored Provider on
 * each injectMembers call and assigns it to the view model's userRepository field through the
 * static injectUserRepository.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagsViewModel_MembersInjector implements MembersInjector<TagsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TagsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TagsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TagsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(TagsViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // Needs a non-null instance; it replaces whatever userRepository held before.
  public static void injectUserRepository(TagsViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
