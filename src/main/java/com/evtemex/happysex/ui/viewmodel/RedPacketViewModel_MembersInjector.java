/*
 * Dagger members injector for RedPacketViewModel: it holds a RedPacketRepository provider, and
 * injectMembers takes one repository from it per call and writes it into the public
 * redPacketRepository field that the view model's constructor requests through its component.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.RedPacketRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketViewModel_MembersInjector implements MembersInjector<RedPacketViewModel> {
  private final Provider<RedPacketRepository> redPacketRepositoryProvider;

  public RedPacketViewModel_MembersInjector(
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    this.redPacketRepositoryProvider = redPacketRepositoryProvider;
  }

  public static MembersInjector<RedPacketViewModel> create(
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    return new RedPacketViewModel_MembersInjector(redPacketRepositoryProvider);
  }

  @Override
  public void injectMembers(RedPacketViewModel instance) {
    injectRedPacketRepository(instance, redPacketRepositoryProvider.get());
  }

  /**
   * Static bare assignment with no null check; a component can call it without an injector
   * instance.
   */
  public static void injectRedPacketRepository(RedPacketViewModel instance,
      RedPacketRepository redPacketRepository) {
    instance.redPacketRepository = redPacketRepository;
  }
}
