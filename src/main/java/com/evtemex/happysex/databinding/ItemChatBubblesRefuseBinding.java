/*
 * Turns an inflated refusal bubble layout into an object holding its LinearLayout root and the
 * required message text view. Both inflate overloads lead to bind, and bind alone calls the
 * private constructor, so a returned binding always has a non-null tvRefuseMsg.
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

/**
 * Binding for item_chat_bubbles_refuse; tv_refuse_msg is required.
 */
public final class ItemChatBubblesRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefuseMsg;

  private ItemChatBubblesRefuseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefuseMsg) {
    this.rootView = rootView;
    this.tvRefuseMsg = tvRefuseMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubblesRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent layout params, which the caller attaches
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubblesRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bubbles_refuse, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubblesRefuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_refuse_msg;
      TextView tvRefuseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemChatBubblesRefuseBinding((LinearLayout) rootView, tvRefuseMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
