/*
 * Binds the dialog_view_publish_types layout, a LinearLayout root with two LinearLayout rows found
 * by id, named for text with photo and for video. The inflate overloads build the tree and call
 * bind, which returns the holder only when both rows exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class DialogViewPublishTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTextPhoto;

  @NonNull
  public final LinearLayout itemVideo;

  private DialogViewPublishTypesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTextPhoto, @NonNull LinearLayout itemVideo) {
    this.rootView = rootView;
    this.itemTextPhoto = itemTextPhoto;
    this.itemVideo = itemVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPublishTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPublishTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false keeps the parent's layout params without attaching;
    // addView below attaches on request and throws for a null parent.
    View root = inflater.inflate(R.layout.dialog_view_publish_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPublishTypesBinding bind(@NonNull View rootView) {
    int id;
    // item_text_photo is searched first. If it is missing, item_video is never looked up, and the
    // message names item_text_photo.
    missingId: {
      id = R.id.item_text_photo;
      LinearLayout itemTextPhoto = rootView.findViewById(R.id.item_text_photo);
      if (itemTextPhoto == null) {
        break missingId;
      }

      id = R.id.item_video;
      LinearLayout itemVideo = rootView.findViewById(R.id.item_video);
      if (itemVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogViewPublishTypesBinding((LinearLayout) rootView, itemTextPhoto, itemVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
