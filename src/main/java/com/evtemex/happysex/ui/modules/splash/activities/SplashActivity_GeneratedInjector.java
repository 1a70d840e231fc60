/*
 * Declares the one method Hilt calls to inject SplashActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.splash.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
