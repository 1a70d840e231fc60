/*
 * Supplies the LwArticlesViewModel key string through Dagger's Factory interface by delegating to
 * the KeyModule provider method and rejecting a null result. One lazily created, stateless
 * instance serves every caller of create().
 */
package com.evtemex.happysex.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LwArticlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LwArticlesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider method returns null, so a bad key fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(LwArticlesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LwArticlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LwArticlesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
