/*
 * Binds the emoji_list_bottom layout: a LinearLayout root, an ImageView and a TextView. bind looks
 * up btn_del, takes the root itself as emojiBottom, then looks up tv_emoji. A missing view throws
 * a NullPointerException naming its id, so a returned binding has every field set and emojiBottom
 * is the same object as getRoot.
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

import com.evtemex.happysex.R;

public final class EmojiListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final LinearLayout emojiBottom;

  @NonNull
  public final TextView tvEmoji;

  private EmojiListBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull LinearLayout emojiBottom, @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.emojiBottom = emojiBottom;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment happens below on request, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.emoji_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiListBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.btn_del;
      ImageView btnDel = rootView.findViewById(R.id.btn_del);
      if (btnDel == null) {
        break missingId;
      }

      // There is no lookup for this field, so id keeps btn_del's value until tv_emoji is set next.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout emojiBottom = (LinearLayout) rootView;

      id = R.id.tv_emoji;
      TextView tvEmoji = rootView.findViewById(R.id.tv_emoji);
      if (tvEmoji == null) {
        break missingId;
      }

      return new EmojiListBottomBinding((LinearLayout) rootView, btnDel, emojiBottom, tvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
