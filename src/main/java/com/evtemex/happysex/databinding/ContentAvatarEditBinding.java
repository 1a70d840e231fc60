/*
 * Binds the content_avatar_edit layout, a LinearLayout root with a submit button and an image
 * view, to final fields. inflate inflates the layout and calls bind. bind checks button_submit and
 * then iv_img, and throws NullPointerException naming the first one missing.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentAvatarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView ivImg;

  /**
   * Private; reached only from bind, after both views were found.
   */
  private ContentAvatarEditBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the binding always wraps the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_avatar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAvatarEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are absent, only button_submit is reported, since it is checked first.
      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ContentAvatarEditBinding((LinearLayout) rootView, buttonSubmit, ivImg);
    }
    // Example: with button_submit present and iv_img absent, id equals R.id.iv_img and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
