package com.evtemex.happysex.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RegistrationViewModel twice: as a map entry keyed by class name, and as that name in a
 * string set.
 */
public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds RegistrationViewModel to the map as a ViewModel. Its key must match the class
     * name and the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same name as the map key. If the class is renamed, this and the StringKey must
     * change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evtemex.happysex.ui.viewmodel.RegistrationViewModel";
    }
  }
}
