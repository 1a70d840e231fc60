/*
 * Gives typed access to a list screen whose RelativeLayout root holds a RecyclerView and a message
 * TextView. inflate builds the content_followers layout and passes its root to bind. bind takes
 * the root itself as contentBlackList without a lookup, then finds the two children by id. A
 * missing child stops bind with a NullPointerException naming the id.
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

import com.evtemex.happysex.R;

public final class ContentFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind stores the root view here, so this field and getRoot always return one
   * object.
   */
  @NonNull
  public final RelativeLayout contentBlackList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  private ContentFollowersBinding(@NonNull RelativeLayout rootView,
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
  public static ContentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while a non-null parent still shapes its
    // layout params; addView attaches afterwards.
    View root = inflater.inflate(R.layout.content_followers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFollowersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Runs before id is first assigned, which is allowed because this step never breaks; a root
      // that is not a RelativeLayout throws ClassCastException here instead of reaching the
      // missing-view path.
      RelativeLayout contentBlackList = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentFollowersBinding((RelativeLayout) rootView, contentBlackList, recyclerView,
          tvMessage);
    }
    // id holds whichever of recyclerView or tv_message failed last, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
