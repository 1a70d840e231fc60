/*
 * Gives typed access to three text views, tv_text, tv_time and tv_type, under the LinearLayout
 * root of item_red_packet_list. inflate builds the layout and calls bind, the only path to the
 * private constructor. bind either returns a binding with all three views or throws a
 * NullPointerException naming the first one not found.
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
 * Binding for item_red_packet_list; every listed view is required.
 */
public final class ItemRedPacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemRedPacketListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the root is added to parent afterwards,
    // and parent then must be non-null.
    View root = inflater.inflate(R.layout.item_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run tv_text, tv_time, tv_type; a failed lookup breaks out with that id still stored.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRedPacketListBinding((LinearLayout) rootView, tvText, tvTime, tvType);
    }
    // If tv_time is the first view absent, id holds R.id.tv_time, and getResourceName turns it
    // into a name so the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
