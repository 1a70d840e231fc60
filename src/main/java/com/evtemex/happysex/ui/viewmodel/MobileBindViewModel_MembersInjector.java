/*
 * Dagger members injector for MobileBindViewModel: it holds a MobileRepository provider, and
 * injectMembers takes one repository from it per call and writes it into the public
 * mobileRepository field that the view model's constructor requests through its component.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindViewModel_MembersInjector implements MembersInjector<MobileBindViewModel> {
  private final Provider<MobileRepository> mobileRepositoryProvider;

  public MobileBindViewModel_MembersInjector(
      Provider<MobileRepository> mobileRepositoryProvider) {
    this.mobileRepositoryProvider = mobileRepositoryProvider;
  }

  public static MembersInjector<MobileBindViewModel> create(
      Provider<MobileRepository> mobileRepositoryProvider) {
    return new MobileBindViewModel_MembersInjector(mobileRepositoryProvider);
  }

  @Override
  public void injectMembers(MobileBindViewModel instance) {
    injectMobileRepository(instance, mobileRepositoryProvider.get());
  }

  /**
   * Static bare assignment, usable without an injector instance; no null check.
   */
  public static void injectMobileRepository(MobileBindViewModel instance,
      MobileRepository mobileRepository) {
    instance.mobileRepository = mobileRepository;
  }
}
