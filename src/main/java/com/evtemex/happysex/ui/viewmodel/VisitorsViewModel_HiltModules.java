/*
 * Registers VisitorsViewModel with Hilt's view-model lookup through two modules keyed by the same
 * class-name string. KeyModule, in the activity-retained component, contributes the name to the
 * key set; BindsModule, in the per-view-model component, maps that name to the injected
 * VisitorsViewModel as a ViewModel.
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

public final class VisitorsViewModel_HiltModules {
  private VisitorsViewModel_HiltModules() {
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
      // Must match the StringKey on the binding below, otherwise the listed key has no entry in
      // the map.
      return "com.evtemex.happysex.ui.viewmodel.VisitorsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.VisitorsViewModel")
    public abstract ViewModel binds(VisitorsViewModel vm);
  }
}
