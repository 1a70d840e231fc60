/*
 * Builds AccountViewModel instances for Dagger. The constructor stores two repository providers.
 * Each get call pulls a value from both providers and passes them to newInstance, which runs the
 * AccountViewModel constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MobileRepository;
import com.evtemex.happysex.repository.MyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<MyRepository> myInfoRepositoryProvider;

  private final Provider<MobileRepository> mobileRepositoryProvider;

  public AccountViewModel_Factory(Provider<MyRepository> myInfoRepositoryProvider,
      Provider<MobileRepository> mobileRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
    this.mobileRepositoryProvider = mobileRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Both providers are asked again on every call. Their results go in the order the
    // AccountViewModel constructor expects: MyRepository first, then MobileRepository.
    return newInstance(myInfoRepositoryProvider.get(), mobileRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<MyRepository> myInfoRepositoryProvider,
      Provider<MobileRepository> mobileRepositoryProvider) {
    return new AccountViewModel_Factory(myInfoRepositoryProvider, mobileRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories and need no providers; it skips
   * the provider lookups that get performs.
   */
  public static AccountViewModel newInstance(MyRepository myInfoRepository,
      MobileRepository mobileRepository) {
    return new AccountViewModel(myInfoRepository, mobileRepository);
  }
}
