/*
 * Exposes the TagsViewModel key string as a Dagger Factory. get() delegates to a static,
 * null-checked call of KeyModule.provide(), and create() returns a single lazily created instance.
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception rather than passing a null key into the key set.
    return Preconditions.checkNotNullFromProvides(TagsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
