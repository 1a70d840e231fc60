/*
 * Registers FansViewModel with Hilt's ViewModel lookup through two nested modules. BindsModule, in
 * ViewModelComponent, binds FansViewModel into a ViewModel map under its fully qualified class
 * name. KeyModule, in ActivityRetainedComponent, adds that same name to a key set.
 */
package com.evtemex.happysex.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FansViewModel_HiltModules {
  private FansViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string returned by KeyModule.provide exactly, because the map
     * entry and the key-set entry are paired by that name.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.FansViewModel")
    public abstract ViewModel binds(FansViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.evtemex.happysex.ui.viewmodel.FansViewModel";
    }
  }
}
