/*
 * Wraps the popup_window_menu_item layout, whose root is itself the TextView label. The root is
 * not searched for child views; bind casts the root once, and getRoot and tvLabel refer to the
 * same object.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class PopupWindowMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private PopupWindowMenuItemBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMenuItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" instead of failing
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label, so no lookup is made; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvLabel = (TextView) rootView;

    // rootView and tvLabel receive the same object, so changes through either field show in both.
    return new PopupWindowMenuItemBinding((TextView) rootView, tvLabel);
  }
}
