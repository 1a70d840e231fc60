/*
 * Registers RegistrationViewModel with Hilt. BindsModule, installed in the view model component,
 * puts the instance into the view model map under its class name. KeyModule, installed in the
 * activity-retained component, adds that name to the key set. Both literals must stay identical.
 */
package com.evtemex.happysex.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Key-set entry; must match the map key used by binds above.
      return "com.evtemex.happysex.ui.viewmodel.RegistrationViewModel";
    }
  }
}
