/*
 * Dagger MembersInjector that fills SettingViewModel.myInfoRepository with a MyRepository taken
 * from the held Provider. create and the constructor differ only in return type, and injectMembers
 * routes through the static injectMyInfoRepository.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public SettingViewModel_MembersInjector(Provider<MyRepository> myInfoRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<MyRepository> myInfoRepositoryProvider) {
    return new SettingViewModel_MembersInjector(myInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // One get() per injection; a null from the provider would be stored as is, since nothing here
    // checks it.
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
  }

  public static void injectMyInfoRepository(SettingViewModel instance,
      MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }
}
