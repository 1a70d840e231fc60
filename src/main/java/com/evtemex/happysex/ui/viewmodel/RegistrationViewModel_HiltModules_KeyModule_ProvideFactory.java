/*
 * Exposes the RegistrationViewModel key string as a Dagger Factory. get() and provide() both
 * return the KeyModule value after a null check, and create() returns one lazily initialized
 * shared instance.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the provider method ever yields null.
    return Preconditions.checkNotNullFromProvides(RegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
