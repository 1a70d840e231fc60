/*
 * Binds the activity_fullscreen_video_player layout: a FrameLayout root holding a
 * PLVideoTextureView and a back ImageView. inflate builds the tree and hands its root to bind.
 * bind finds both views by id and returns a binding only if both are present; otherwise it throws
 * with the missing view's resource name.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class ActivityFullscreenVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PLVideoTextureView VideoView;

  @NonNull
  public final ImageView buttonBack;

  private ActivityFullscreenVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull PLVideoTextureView VideoView, @NonNull ImageView buttonBack) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.buttonBack = buttonBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent right after inflation, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_fullscreen_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run VideoView, then button_back. A break leaves id at the one that failed, so if
    // both are missing only VideoView is named.
    missingId: {
      id = R.id.VideoView;
      PLVideoTextureView VideoView = rootView.findViewById(id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ActivityFullscreenVideoPlayerBinding((FrameLayout) rootView, VideoView, buttonBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
