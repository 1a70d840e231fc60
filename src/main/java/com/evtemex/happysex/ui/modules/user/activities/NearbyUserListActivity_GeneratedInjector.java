/*
 * Declares the one method Hilt calls to inject NearbyUserListActivity's dependencies.
 */
package com.evtemex.happysex.ui.modules.user.activities;

public interface NearbyUserListActivity_GeneratedInjector {
  void injectNearbyUserListActivity(NearbyUserListActivity nearbyUserListActivity);
}
