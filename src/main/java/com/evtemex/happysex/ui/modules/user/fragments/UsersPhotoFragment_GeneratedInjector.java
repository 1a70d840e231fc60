/*
 * Declares the one method Hilt calls to inject UsersPhotoFragment's dependencies.
 */
package com.evtemex.happysex.ui.modules.user.fragments;

public interface UsersPhotoFragment_GeneratedInjector {
  void injectUsersPhotoFragment(UsersPhotoFragment usersPhotoFragment);
}
