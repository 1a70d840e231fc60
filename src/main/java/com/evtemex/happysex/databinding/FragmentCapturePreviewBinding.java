/*
 * Binds the fragment_capture_preview layout, whose FrameLayout root holds a back button, an OK
 * button and an image view. inflate creates the view tree and passes it to bind, which checks the
 * three ids in order. bind either returns a binding with all fields set or throws a
 * NullPointerException for the first absent one.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class FragmentCapturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView ivImage;

  /**
   * Only bind calls this, so every field is non-null for the life of the binding.
   */
  private FragmentCapturePreviewBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBack, @NonNull Button buttonOk, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOk = buttonOk;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capture_preview, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, so the method still returns this
      // binding built on the layout root and not on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type fails here
      // with a ClassCastException rather than the missing-id error.
      return new FragmentCapturePreviewBinding((FrameLayout) rootView, buttonBack, buttonOk, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
