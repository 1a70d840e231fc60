/*
 * Wraps the fallback bubble layout's LinearLayout root. inflate creates the layout and calls bind,
 * which does no lookups and so never throws the missing-view exception the other bindings use.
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

/**
 * Binding for item_chat_bubbles_unknown; it binds no child views.
 */
public final class ItemChatBubblesUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatBubblesUnknownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubblesUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubblesUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bubbles_unknown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubblesUnknownBinding bind(@NonNull View rootView) {
    // The only possible failure is a ClassCastException when the given view is not a LinearLayout.
    return new ItemChatBubblesUnknownBinding((LinearLayout) rootView);
  }
}
