/*
 * Builds OrderViewModel objects for Dagger. The constructor keeps two providers, and get() pulls
 * one repository from each and hands both to newInstance, which calls the view model constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.OrderRepository;
import com.evtemex.happysex.repository.PayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PayRepository> payRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Providers are asked on every get(), so whether repositories are shared depends on their
    // scoping. Arguments go order repository first, then pay repository.
    return newInstance(orderRepositoryProvider.get(), payRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PayRepository> payRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider, payRepositoryProvider);
  }

  /**
   * Static, so callers holding already-resolved repositories can build the view model without
   * providers.
   */
  public static OrderViewModel newInstance(OrderRepository orderRepository,
      PayRepository payRepository) {
    return new OrderViewModel(orderRepository, payRepository);
  }
}
