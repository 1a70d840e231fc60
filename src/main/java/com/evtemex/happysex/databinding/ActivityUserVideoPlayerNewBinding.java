/*
 * Binds the activity_user_video_player_new layout. This is a FrameLayout root with a
 * PLVideoTextureView, a follow TextView, a back ImageView, avatar and gender ImageViews, and
 * like-count, nickname and play-count TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up all eight views by id and returns a binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. No field of a returned
 * binding is null.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class ActivityUserVideoPlayerNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PLVideoTextureView VideoView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  private ActivityUserVideoPlayerNewBinding(@NonNull FrameLayout rootView,
      @NonNull PLVideoTextureView VideoView, @NonNull TextView btnFollow,
      @NonNull ImageView buttonBack, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender,
      @NonNull TextView tvLikeCount, @NonNull TextView tvNickname, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.btnFollow = btnFollow;
    this.buttonBack = buttonBack;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at inflation. The root is attached by addView
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_video_player_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVideoPlayerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id at the view that
    // failed and the message names it. The order matters: with both iv_avatar and tv_nickname
    // absent, only iv_avatar is reported.
    missingId: {
      id = R.id.VideoView;
      PLVideoTextureView VideoView = rootView.findViewById(id);
      if (VideoView == null) {
        break missingId;
      }

      // A view found with this id that is not a TextView throws ClassCastException at this
      // assignment instead of causing a break.
      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The root itself must be a
      // FrameLayout or the cast throws.
      return new ActivityUserVideoPlayerNewBinding((FrameLayout) rootView, VideoView, btnFollow,
          buttonBack, ivAvatar, ivGender, tvLikeCount, tvNickname, tvPlayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
