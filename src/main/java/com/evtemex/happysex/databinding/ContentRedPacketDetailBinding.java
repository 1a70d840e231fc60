/*
 * Binds the content_red_packet_detail layout: a RelativeLayout root holding a divider View, an
 * ImageView named ivAvatar and the TextViews tvNickname, tvRedPacketDesc and tvRedPacketText.
 * inflate creates the tree and passes it to bind. bind resolves the five children in a fixed order
 * and builds the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so the divider id may sit on a view of any type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRedPacketDesc;

  @NonNull
  public final TextView tvRedPacketText;

  private ContentRedPacketDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvRedPacketDesc,
      @NonNull TextView tvRedPacketText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvRedPacketDesc = tvRedPacketDesc;
    this.tvRedPacketText = tvRedPacketText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this returns the RelativeLayout root rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRedPacketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so if both divider and tv_nickname are absent the exception
      // names divider.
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

      id = R.id.tv_red_packet_desc;
      TextView tvRedPacketDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketDesc == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_text;
      TextView tvRedPacketText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all five children are found.
      return new ContentRedPacketDetailBinding((RelativeLayout) rootView, divider, ivAvatar,
          tvNickname, tvRedPacketDesc, tvRedPacketText);
    }
    // getResourceName turns the int id kept at the break into a full name ending in id/ and the
    // entry, for example id/tv_red_packet_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
