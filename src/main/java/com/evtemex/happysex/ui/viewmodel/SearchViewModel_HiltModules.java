package com.evtemex.happysex.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SearchViewModel under its class name in the view model map and adds that same name to
 * a string set.
 */
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal SearchViewModel's fully qualified name and the KeyModule string. Change
     * both on a rename.
     */
    @Binds
    @IntoMap
    @StringKey("com.evtemex.happysex.ui.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the StringKey above. Otherwise the set entry and the map entry name
     * different classes.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evtemex.happysex.ui.viewmodel.SearchViewModel";
    }
  }
}
