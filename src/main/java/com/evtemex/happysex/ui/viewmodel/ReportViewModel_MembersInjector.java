/*
 * Dagger MembersInjector that sets the appRepository field of a ReportViewModel from a held
 * Provider. injectMembers fetches one AppRepository per call and passes it to the static
 * injectAppRepository, which does the assignment.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportViewModel_MembersInjector implements MembersInjector<ReportViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ReportViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ReportViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new ReportViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportViewModel instance) {
    // No repository is cached here; each injection makes a fresh get() call on the provider.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(ReportViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
