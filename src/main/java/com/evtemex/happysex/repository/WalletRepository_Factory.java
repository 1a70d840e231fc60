/*
 * Builds WalletRepository objects for Dagger from four providers: a Context, AppExecutors, a
 * ServiceApi and a WalletDao. The constructor and create() only store the providers. Each get()
 * call asks every provider for a value once and passes the four values to newInstance, which runs
 * the WalletRepository constructor.
 */
package com.evtemex.happysex.repository;

import android.content.Context;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.repository.api.ServiceApi;
import com.evtemex.happysex.repository.db.dao.WalletDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  // Each field is read only in get(), so a provider is asked for a value each time get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<WalletDao> wealthDaoProvider;

  public WalletRepository_Factory(Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<WalletDao> wealthDaoProvider) {
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.wealthDaoProvider = wealthDaoProvider;
  }

  @Override
  public WalletRepository get() {
    // Arguments are passed in the constructor's order (context, executors, api, dao), and every
    // call constructs a new WalletRepository.
    return newInstance(contextProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get(), wealthDaoProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<WalletDao> wealthDaoProvider) {
    return new WalletRepository_Factory(contextProvider, appExecutorsProvider, serviceApiProvider, wealthDaoProvider);
  }

  // Static path that skips the providers, for callers that already hold the four dependencies.
  public static WalletRepository newInstance(Context context, AppExecutors appExecutors,
      ServiceApi serviceApi, WalletDao wealthDao) {
    return new WalletRepository(context, appExecutors, serviceApi, wealthDao);
  }
}
