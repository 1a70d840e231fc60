/*
 * Resolves the views of content_location into a binding object. The inflate overloads create the
 * layout and defer to bind. bind finds the button and then the text view under the LinearLayout
 * root, throwing on the first id it cannot find.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binds content_location: the locate button and the city it found.
 */
public final class ContentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLocation;

  @NonNull
  public final TextView tvLocation;

  private ContentLocationBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLocation, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.buttonLocation = buttonLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The explicit addView below is the only attach step, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLocationBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the text view. If both are missing, button_location is the id
    // that gets reported.
    missingId: {
      id = R.id.button_location;
      Button buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException rather
      // than the missing-view exception.
      return new ContentLocationBinding((LinearLayout) rootView, buttonLocation, tvLocation);
    }
    // The message carries the full resource name, for example one ending in id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
