/*
 * Wraps the content_tag_list layout, a LinearLayout root holding a FlexboxLayout and a TextView,
 * both exposed as typed fields. The inflate overloads end in bind. bind finds the two children in
 * order and throws a NullPointerException naming the first missing id, so a binding always carries
 * both views.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ContentTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout from Google's flexbox library is a ViewGroup that wraps its children onto
   * further lines when a row fills up.
   */
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView tvEmpty;

  private ContentTagListBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexbox,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; a true attachToParent then
    // needs a non-null parent for the add.
    View root = inflater.inflate(R.layout.content_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTagListBinding bind(@NonNull View rootView) {
    int id;
    // The flexbox is checked first, so when both views are absent the exception names flexbox.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentTagListBinding((LinearLayout) rootView, flexbox, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
