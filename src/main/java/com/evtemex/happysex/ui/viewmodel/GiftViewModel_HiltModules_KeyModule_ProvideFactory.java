/*
 * Exposes GiftViewModel's KeyModule.provide to Dagger as a Factory of String. Both get and the
 * static provide return that class-name key after a non-null check. The create method returns one
 * shared instance, which InstanceHolder builds lazily on first use.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GiftViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
