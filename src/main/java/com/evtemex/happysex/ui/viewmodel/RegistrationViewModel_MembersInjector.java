/*
 * Dagger MembersInjector that sets the registrationRepository field on an existing
 * RegistrationViewModel. It keeps the provider passed to the constructor or to create. Each
 * injectMembers call takes one repository from that provider and passes it to the static
 * injectRegistrationRepository, which does the plain field assignment.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.RegistrationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public RegistrationViewModel_MembersInjector(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  public static MembersInjector<RegistrationViewModel> create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new RegistrationViewModel_MembersInjector(registrationRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    // The provider is asked again on every call, so this injector holds no repository between
    // injections.
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
  }

  public static void injectRegistrationRepository(RegistrationViewModel instance,
      RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }
}
