/*
 * Gives field access to the avatar ImageView and the two TextViews of the item_search_user layout
 * under a LinearLayout root. inflate creates the tree, optionally adds it to a parent, and then
 * calls bind. bind finds iv_img, tv_nickname and tv_sign_text in that order and builds the binding
 * only if all three exist.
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

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignText;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvNickname, @NonNull TextView tvSignText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvNickname = tvNickname;
    this.tvSignText = tvSignText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignText == null) {
        break missingId;
      }

      return new ItemSearchUserBinding((LinearLayout) rootView, ivImg, tvNickname, tvSignText);
    }
    // Example: a layout lacking tv_nickname stops at the second lookup, so tv_sign_text is never
    // searched and the message names tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
