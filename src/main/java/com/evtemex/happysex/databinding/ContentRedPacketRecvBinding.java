/*
 * Wraps the content_red_packet_recv layout so callers reach its button, divider, avatar image and
 * four text views through typed fields instead of looking each one up by id. Both inflate
 * overloads end in bind. bind resolves every child by id in a fixed order and builds the instance
 * only after all seven are found. The first id that finds nothing aborts with a
 * NullPointerException naming that id's resource.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentRedPacketRecvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRedPacketRecv;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRedPacketText;

  @NonNull
  public final TextView tvRedPacketVal;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ContentRedPacketRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRedPacketRecv, @NonNull View divider, @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvRedPacketText,
      @NonNull TextView tvRedPacketVal, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnRedPacketRecv = btnRedPacketRecv;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvRedPacketText = tvRedPacketText;
    this.tvRedPacketVal = tvRedPacketVal;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRedPacketRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRedPacketRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the returned view while parent still supplies layout params;
    // passing true would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.content_red_packet_recv, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the add is made here directly on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRedPacketRecvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw below. The checks run in field order, so a layout lacking both iv_avatar and
    // tv_text reports iv_avatar.
    missingId: {
      id = R.id.btn_red_packet_recv;
      ImageButton btnRedPacketRecv = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacketRecv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_text;
      TextView tvRedPacketText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_val;
      TextView tvRedPacketVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketVal == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ContentRedPacketRecvBinding((RelativeLayout) rootView, btnRedPacketRecv, divider,
          ivAvatar, tvNickname, tvRedPacketText, tvRedPacketVal, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
