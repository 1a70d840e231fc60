/*
 * Registers SearchViewModel with Hilt through two modules. BindsModule, in the view model
 * component, maps the class name to the injected view model. KeyModule, in the activity-retained
 * component, contributes the same name to the key set. The two literals must match exactly, or the
 * view model cannot be resolved by name.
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

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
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
      // Same literal as the StringKey above.
      return "com.evtemex.happysex.ui.viewmodel.SearchViewModel";
    }
  }
}
