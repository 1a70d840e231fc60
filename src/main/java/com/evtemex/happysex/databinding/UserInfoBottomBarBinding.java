/*
 * Gives typed access to the tv_call_video, tv_call_voice and tv_send_msg text views of a bottom
 * bar under a LinearLayout root. inflate builds the view tree and hands it to bind, which resolves
 * the ids once and throws, naming the first one absent. After that, the public fields stay fixed
 * for the life of the binding.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class UserInfoBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallVideo;

  @NonNull
  public final TextView tvCallVoice;

  @NonNull
  public final TextView tvSendMsg;

  private UserInfoBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallVideo,
      @NonNull TextView tvCallVoice, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.tvCallVideo = tvCallVideo;
    this.tvCallVoice = tvCallVoice;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the returned view; with attachment
    // the inflater would return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.user_info_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBottomBarBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, a missing
    // tv_call_voice skips tv_send_msg entirely and reports tv_call_voice.
    missingId: {
      id = R.id.tv_call_video;
      TextView tvCallVideo = rootView.findViewById(R.id.tv_call_video);
      if (tvCallVideo == null) {
        break missingId;
      }

      id = R.id.tv_call_voice;
      TextView tvCallVoice = rootView.findViewById(R.id.tv_call_voice);
      if (tvCallVoice == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(R.id.tv_send_msg);
      if (tvSendMsg == null) {
        break missingId;
      }

      return new UserInfoBottomBarBinding((LinearLayout) rootView, tvCallVideo, tvCallVoice,
          tvSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
