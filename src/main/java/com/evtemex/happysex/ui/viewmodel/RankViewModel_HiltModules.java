/*
 * Registers RankViewModel with Hilt through two modules. BindsModule, in the view model component,
 * maps the class name to the view model. KeyModule, in the activity-retained component, adds that
 * same name to the key set. Renaming or moving the class means updating both literals together.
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

public final class RankViewModel_HiltModules {
  private RankViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.RankViewModel")
    public abstract ViewModel binds(RankViewModel vm);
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
      // Must equal the StringKey on binds above.
      return "com.evtemex.happysex.ui.viewmodel.RankViewModel";
    }
  }
}
