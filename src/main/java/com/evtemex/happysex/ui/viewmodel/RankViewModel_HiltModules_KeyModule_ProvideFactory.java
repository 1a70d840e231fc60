/*
 * Exposes the RankViewModel key string through Dagger's Factory interface. get() returns the
 * KeyModule value after a null check, and create() hands out one lazily built shared instance.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RankViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final RankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
