/*
 * Builds VipViewModel objects for Dagger. get() resolves the stored VIP repository provider and
 * passes the result to newInstance, which calls the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.VipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<VipRepository> vipRepositoryProvider;

  public VipViewModel_Factory(Provider<VipRepository> vipRepositoryProvider) {
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  @Override
  public VipViewModel get() {
    // Each call resolves the provider again and returns a new view model.
    return newInstance(vipRepositoryProvider.get());
  }

  public static VipViewModel_Factory create(Provider<VipRepository> vipRepositoryProvider) {
    return new VipViewModel_Factory(vipRepositoryProvider);
  }

  public static VipViewModel newInstance(VipRepository vipRepository) {
    return new VipViewModel(vipRepository);
  }
}
