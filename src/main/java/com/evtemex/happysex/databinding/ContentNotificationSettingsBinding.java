/*
 * Binds the content_notification_settings layout, a NestedScrollView root with two SwitchCompat
 * toggles for sound and vibration. inflate() builds the tree and hands it to bind(), which looks
 * up sc_play_sound and then sc_play_vibrate. It either returns an object with both switches
 * non-null, or throws a NullPointerException naming the first id it could not find.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Only the view reference is held here. Switch state is read or set on the view itself, and this
   * class keeps no copy of it.
   */
  @NonNull
  public final SwitchCompat scPlaySound;

  @NonNull
  public final SwitchCompat scPlayVibrate;

  private ContentNotificationSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat scPlaySound, @NonNull SwitchCompat scPlayVibrate) {
    this.rootView = rootView;
    this.scPlaySound = scPlaySound;
    this.scPlayVibrate = scPlayVibrate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the NestedScrollView root.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // If sc_play_sound is absent, the block exits before sc_play_vibrate is looked up, and id
    // still equals R.id.sc_play_sound.
    missingId: {
      id = R.id.sc_play_sound;
      SwitchCompat scPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (scPlaySound == null) {
        break missingId;
      }

      id = R.id.sc_play_vibrate;
      SwitchCompat scPlayVibrate = ViewBindings.findChildViewById(rootView, id);
      if (scPlayVibrate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, and throws ClassCastException
      // otherwise.
      return new ContentNotificationSettingsBinding((NestedScrollView) rootView, scPlaySound,
          scPlayVibrate);
    }
    // Reached only by a break, so the message names the first switch id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
