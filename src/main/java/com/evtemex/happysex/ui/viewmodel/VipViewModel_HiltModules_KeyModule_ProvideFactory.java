/*
 * Exposes KeyModule.provide as a Factory so the container can supply VipViewModel's key string.
 * Both get and the static provide route through checkNotNullFromProvides, which throws if the
 * module returns null.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VipViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one stateless instance is built on the first create call and then reused.
   */
  private static final class InstanceHolder {
    private static final VipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
