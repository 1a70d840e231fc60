/*
 * Binds activity_video_picker_preview, a FrameLayout holding a PlayerView from ExoPlayer, a back
 * Button and a TextView named actionCompleted. Both inflate paths end in bind, which finds the
 * three children in order and casts the root to FrameLayout. Nothing here touches playback; the
 * PlayerView is only located, so any player must be attached by the caller.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPickerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionCompleted;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final PlayerView playerView;

  private ActivityVideoPickerPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView actionCompleted, @NonNull Button buttonBack, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.actionCompleted = actionCompleted;
    this.buttonBack = buttonBack;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached. It is added to the parent only when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_video_picker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action_completed, then button_back, then player_view. The first one that returns
    // null decides which id the exception names, even if later ones are missing too.
    missingId: {
      id = R.id.action_completed;
      TextView actionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (actionCompleted == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, after
      // all three lookups have already succeeded.
      return new ActivityVideoPickerPreviewBinding((FrameLayout) rootView, actionCompleted, buttonBack, playerView);
    }
    // The name comes from Resources.getResourceName in package:type/entry form, for example one
    // ending in id/player_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
