/*
 * Dagger members injector for GiftViewModel: it holds a GiftRepository provider, and injectMembers
 * takes one repository from it per call and assigns it to the view model's giftRepository field
 * through the static helper below.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.GiftRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftViewModel_MembersInjector implements MembersInjector<GiftViewModel> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  public GiftViewModel_MembersInjector(Provider<GiftRepository> giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  public static MembersInjector<GiftViewModel> create(
      Provider<GiftRepository> giftRepositoryProvider) {
    return new GiftViewModel_MembersInjector(giftRepositoryProvider);
  }

  @Override
  public void injectMembers(GiftViewModel instance) {
    injectGiftRepository(instance, giftRepositoryProvider.get());
  }

  /**
   * Plain field assignment, callable without an injector instance; no null check.
   */
  public static void injectGiftRepository(GiftViewModel instance, GiftRepository giftRepository) {
    instance.giftRepository = giftRepository;
  }
}
