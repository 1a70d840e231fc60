/*
 * Dagger MembersInjector that gives a VipViewModel its vipRepository. Each injectMembers call
 * pulls one VipRepository from the held Provider, and the static injectVipRepository stores it in
 * the field.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.VipRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipViewModel_MembersInjector implements MembersInjector<VipViewModel> {
  private final Provider<VipRepository> vipRepositoryProvider;

  public VipViewModel_MembersInjector(Provider<VipRepository> vipRepositoryProvider) {
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  public static MembersInjector<VipViewModel> create(
      Provider<VipRepository> vipRepositoryProvider) {
    return new VipViewModel_MembersInjector(vipRepositoryProvider);
  }

  @Override
  public void injectMembers(VipViewModel instance) {
    injectVipRepository(instance, vipRepositoryProvider.get());
  }

  // Plain field write with no null check; calling it twice leaves the second repository in place.
  public static void injectVipRepository(VipViewModel instance, VipRepository vipRepository) {
    instance.vipRepository = vipRepository;
  }
}
