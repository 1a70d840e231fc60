/*
 * Declares the one method Hilt calls to inject UserInfoNewActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.user.activities;

public interface UserInfoNewActivity_GeneratedInjector {
  void injectUserInfoNewActivity(UserInfoNewActivity userInfoNewActivity);
}
