package com.evtemex.happysex.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ShakeViewModel both as a map entry keyed by class name and as that name in a string
 * set.
 */
public final class ShakeViewModel_HiltModules {
  private ShakeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the fully qualified class name and the KeyModule string. Renaming
     * the class requires updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.ShakeViewModel")
    public abstract ViewModel binds(ShakeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same name as the map key. The two strings must be kept identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evtemex.happysex.ui.viewmodel.ShakeViewModel";
    }
  }
}
