/*
 * Binds the sent-side image bubble layout to typed fields. Callers create it through inflate,
 * which inflates the layout and calls bind, or by calling bind on an existing root. bind checks
 * the five required ids in order and throws on the first one absent, so a returned binding never
 * holds a null view.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for item_chat_bubbles_right_image; every listed view is required.
 */
public final class ItemChatBubblesRightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTime;

  private ItemChatBubblesRightImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFailed, @NonNull ImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubblesRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent and without attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubblesRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bubbles_right_image, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, since parent is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubblesRightImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // Two ImageView ids are looked up. Because of the inferred generic return, a view of the
      // wrong class under iv_image fails with ClassCastException at this assignment instead of
      // returning null.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing view is reported
      // before a wrong root type is.
      return new ItemChatBubblesRightImageBinding((LinearLayout) rootView, ivFailed, ivImage,
          progressBar, rlContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
