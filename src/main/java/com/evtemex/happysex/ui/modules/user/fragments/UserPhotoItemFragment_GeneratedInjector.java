/*
 * Declares the one method Hilt calls to inject UserPhotoItemFragment's dependencies.
 */
package com.evtemex.happysex.ui.modules.user.fragments;

public interface UserPhotoItemFragment_GeneratedInjector {
  void injectUserPhotoItemFragment(UserPhotoItemFragment userPhotoItemFragment);
}
