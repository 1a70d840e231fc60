/*
 * Dagger members injector for PasswordViewModel: it holds a MyRepository provider, and
 * injectMembers takes one repository from it per call and writes it into the view model's
 * myInfoRepository field through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordViewModel_MembersInjector implements MembersInjector<PasswordViewModel> {
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public PasswordViewModel_MembersInjector(Provider<MyRepository> myInfoRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  public static MembersInjector<PasswordViewModel> create(
      Provider<MyRepository> myInfoRepositoryProvider) {
    return new PasswordViewModel_MembersInjector(myInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(PasswordViewModel instance) {
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
  }

  /**
   * Static bare assignment that a component can call directly; no null check.
   */
  public static void injectMyInfoRepository(PasswordViewModel instance,
      MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }
}
