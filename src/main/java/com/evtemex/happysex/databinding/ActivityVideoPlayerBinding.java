/*
 * Binds the activity_video_player layout: a FrameLayout root, also exposed as mainContent, plus a
 * close button, progress bar, error text, a FullScreenVideoView and a play button. inflate builds
 * the tree and passes its root to bind. bind looks up the five child views by id and returns a
 * binding only if all are found; otherwise it throws with the resource name of the first missing
 * one.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.FullScreenVideoView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final FullScreenVideoView video;

  @NonNull
  public final ImageView videoPlayButton;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull TextView tvError,
      @NonNull FullScreenVideoView video, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.video = video;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, and on a break it still holds the failed id. So with
    // both progressBar and video absent, the message names only progressBar.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // mainContent is the root itself cast to FrameLayout, so it needs no null check and cannot
      // cause a break. A root of another type throws ClassCastException here, before the remaining
      // lookups.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.video;
      FullScreenVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = rootView.findViewById(id);
      if (videoPlayButton == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, closeButton, mainContent,
          progressBar, tvError, video, videoPlayButton);
    }
    // Only reachable by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
