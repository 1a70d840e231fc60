/*
 * Holds the dialog_view_active_types_picker layout: a LinearLayout root and four LinearLayout rows
 * found by id, named for taking a photo, text with audio, text with photo and uploading a photo.
 * inflate builds the tree and calls bind. bind checks the four rows in field order and only then
 * builds the holder, so callers can attach listeners to any field without null checks.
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

public final class DialogViewActiveTypesPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTakePhoto;

  @NonNull
  public final LinearLayout itemTextAudio;

  @NonNull
  public final LinearLayout itemTextPhoto;

  @NonNull
  public final LinearLayout itemUploadPhoto;

  private DialogViewActiveTypesPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTakePhoto, @NonNull LinearLayout itemTextAudio,
      @NonNull LinearLayout itemTextPhoto, @NonNull LinearLayout itemUploadPhoto) {
    this.rootView = rootView;
    this.itemTakePhoto = itemTakePhoto;
    this.itemTextAudio = itemTextAudio;
    this.itemTextPhoto = itemTextPhoto;
    this.itemUploadPhoto = itemUploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewActiveTypesPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewActiveTypesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The addView below attaches the root when
    // requested and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_view_active_types_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewActiveTypesPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both item_text_audio and item_upload_photo are
    // absent, id still holds item_text_audio when the block breaks, so only that one is named.
    missingId: {
      id = R.id.item_take_photo;
      LinearLayout itemTakePhoto = rootView.findViewById(R.id.item_take_photo);
      if (itemTakePhoto == null) {
        break missingId;
      }

      id = R.id.item_text_audio;
      LinearLayout itemTextAudio = rootView.findViewById(R.id.item_text_audio);
      if (itemTextAudio == null) {
        break missingId;
      }

      id = R.id.item_text_photo;
      LinearLayout itemTextPhoto = rootView.findViewById(R.id.item_text_photo);
      if (itemTextPhoto == null) {
        break missingId;
      }

      id = R.id.item_upload_photo;
      LinearLayout itemUploadPhoto = rootView.findViewById(R.id.item_upload_photo);
      if (itemUploadPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all four rows are found.
      return new DialogViewActiveTypesPickerBinding((LinearLayout) rootView, itemTakePhoto,
          itemTextAudio, itemTextPhoto, itemUploadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
