/*
 * Builds WalletViewModel objects for the container. On each call, get pulls a WalletRepository
 * from the stored provider and passes it to newInstance, so every call yields a new view model.
 * Whether the repository is shared depends on the provider's scope.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    return newInstance(walletRepositoryProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new WalletViewModel_Factory(walletRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a repository.
   */
  public static WalletViewModel newInstance(WalletRepository walletRepository) {
    return new WalletViewModel(walletRepository);
  }
}
