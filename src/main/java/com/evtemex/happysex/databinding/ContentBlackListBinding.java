/*
 * Binds the content_black_list layout, whose RelativeLayout root also serves as the
 * contentBlackList field, together with a required RecyclerView and a message TextView. inflate
 * inflates the layout and calls bind. bind casts the root, then looks up the two children and
 * throws NullPointerException naming the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout contentBlackList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  private ContentBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentBlackList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentBlackList = contentBlackList;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBlackListBinding bind(@NonNull View rootView) {
    // The root itself is taken as contentBlackList instead of being looked up, because
    // findChildViewById searches only below rootView. This cast runs before any lookup, so a root
    // that is not a RelativeLayout throws ClassCastException at once.
    RelativeLayout contentBlackList = (RelativeLayout) rootView;

    int id;
    missingId: {
      // recyclerView is checked first, so if both children are missing, only its id is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentBlackListBinding((RelativeLayout) rootView, contentBlackList, recyclerView,
          tvMessage);
    }
    // Example: with recyclerView present and tv_message absent, the message names tv_message's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
