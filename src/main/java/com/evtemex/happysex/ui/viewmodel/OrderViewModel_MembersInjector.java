/*
 * Dagger members injector for OrderViewModel: it holds an OrderRepository provider, and each
 * injectMembers call takes one repository from it and assigns it to the view model's
 * orderRepository field through the static helper.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderViewModel_MembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderViewModel_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<OrderViewModel> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderViewModel_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * Static so a component can call it directly; it assigns without any check.
   */
  public static void injectOrderRepository(OrderViewModel instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
