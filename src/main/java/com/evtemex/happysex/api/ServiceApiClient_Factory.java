/*
 * Provider for ServiceApiClient. get() asks the ServiceApi provider for an instance and wraps it
 * in a new client on every call, while newInstance builds a client from an api the caller already
 * holds.
 */
package com.evtemex.happysex.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceApiClient_Factory implements Factory<ServiceApiClient> {
  private final Provider<ServiceApi> serviceApiProvider;

  public ServiceApiClient_Factory(Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ServiceApiClient get() {
    return newInstance(serviceApiProvider.get());
  }

  public static ServiceApiClient_Factory create(Provider<ServiceApi> serviceApiProvider) {
    return new ServiceApiClient_Factory(serviceApiProvider);
  }

  public static ServiceApiClient newInstance(ServiceApi serviceApi) {
    return new ServiceApiClient(serviceApi);
  }
}
