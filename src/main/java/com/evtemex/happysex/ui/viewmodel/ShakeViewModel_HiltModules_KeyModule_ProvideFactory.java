/*
 * Supplies the ShakeViewModel key string through Dagger's Factory interface. It returns the
 * KeyModule value after a null check, and create() returns one lazily built shared instance.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShakeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShakeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShakeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on first use, which gives the singleton lazy creation
   * without locking.
   */
  private static final class InstanceHolder {
    private static final ShakeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShakeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
