/*
 * Creates SettingViewModel objects for Dagger. get() resolves the stored MyRepository provider and
 * passes the repository to newInstance, which calls the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Despite its name, this field holds the MyRepository provider.
   */
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public SettingViewModel_Factory(Provider<MyRepository> myInfoRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // The provider is resolved again on each call.
    return newInstance(myInfoRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<MyRepository> myInfoRepositoryProvider) {
    return new SettingViewModel_Factory(myInfoRepositoryProvider);
  }

  public static SettingViewModel newInstance(MyRepository myInfoRepository) {
    return new SettingViewModel(myInfoRepository);
  }
}
