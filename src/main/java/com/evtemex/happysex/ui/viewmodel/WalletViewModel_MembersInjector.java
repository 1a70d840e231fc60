/*
 * Dagger MembersInjector that fills the wealthRepository field of a WalletViewModel with a
 * WalletRepository taken from the held Provider. injectMembers fetches it, and the static
 * injectWealthRepository performs the assignment.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
  private final Provider<WalletRepository> wealthRepositoryProvider;

  public WalletViewModel_MembersInjector(Provider<WalletRepository> wealthRepositoryProvider) {
    this.wealthRepositoryProvider = wealthRepositoryProvider;
  }

  public static MembersInjector<WalletViewModel> create(
      Provider<WalletRepository> wealthRepositoryProvider) {
    return new WalletViewModel_MembersInjector(wealthRepositoryProvider);
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    // One get() per call; injecting the same view model again replaces its wealthRepository with
    // whatever the provider returns then.
    injectWealthRepository(instance, wealthRepositoryProvider.get());
  }

  public static void injectWealthRepository(WalletViewModel instance,
      WalletRepository wealthRepository) {
    instance.wealthRepository = wealthRepository;
  }
}
