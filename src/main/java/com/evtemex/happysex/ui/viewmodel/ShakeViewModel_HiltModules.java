/*
 * Registers ShakeViewModel with Hilt through two modules. BindsModule, in the view model
 * component, puts the instance into the view model map under its class name. KeyModule, in the
 * activity-retained component, adds the same name to the key set. Moving or renaming the class
 * requires updating both literals together.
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

public final class ShakeViewModel_HiltModules {
  private ShakeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.ShakeViewModel")
    public abstract ViewModel binds(ShakeViewModel vm);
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
      // Key-set entry matching the StringKey above.
      return "com.evtemex.happysex.ui.viewmodel.ShakeViewModel";
    }
  }
}
