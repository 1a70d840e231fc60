/*
 * Dagger members injector for PayViewModel: it keeps a PayRepository provider, and each
 * injectMembers call takes one repository from it and assigns it to the view model's payRepository
 * field through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.PayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayViewModel_MembersInjector implements MembersInjector<PayViewModel> {
  private final Provider<PayRepository> payRepositoryProvider;

  public PayViewModel_MembersInjector(Provider<PayRepository> payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<PayViewModel> create(
      Provider<PayRepository> payRepositoryProvider) {
    return new PayViewModel_MembersInjector(payRepositoryProvider);
  }

  @Override
  public void injectMembers(PayViewModel instance) {
    injectPayRepository(instance, payRepositoryProvider.get());
  }

  /**
   * Static plain assignment with no null check.
   */
  public static void injectPayRepository(PayViewModel instance, PayRepository payRepository) {
    instance.payRepository = payRepository;
  }
}
