/*
 * Binds one comment row: avatar image, nickname, comment text and time, laid out under a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * detached and passes the result to bind. Bind checks the four views in order. It either returns a
 * populated holder or throws, naming the first id it could not find. The fields are final, so a
 * holder stays tied to one inflated row for its lifetime.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Each instance owns exactly one inflated row.
 */
public final class ItemActiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ItemActiveCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvComment, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvComment = tvComment;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the inflater build parent-specific
    // layout params, yet it returns the row itself for binding.
    View root = inflater.inflate(R.layout.item_active_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, comment, nickname, time. The first null breaks out with id
    // left on that view's id, so a row missing both tv_comment and tv_time reports tv_comment.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemActiveCommentBinding((LinearLayout) rootView, ivAvatar, tvComment, tvNickname, tvTime);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
