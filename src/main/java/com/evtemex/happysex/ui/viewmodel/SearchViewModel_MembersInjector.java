/*
 * Dagger MembersInjector for SearchViewModel. It keeps a Provider of SearchRepository, and on each
 * injectMembers call it takes one repository from it and writes it into the view model's
 * searchRepository field through the static injectSearchRepository.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_MembersInjector(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_MembersInjector(searchRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  // Being static, it can set the field without an injector instance; it does no null check and
  // overwrites any value already there.
  public static void injectSearchRepository(SearchViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
