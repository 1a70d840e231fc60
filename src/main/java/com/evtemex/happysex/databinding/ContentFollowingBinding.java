/*
 * Gives typed access to a list screen whose RelativeLayout root holds a RecyclerView and a message
 * TextView. Both inflate overloads create the content_following layout and finish in bind, which
 * callers may also use on a view tree they already have. The root is exposed twice, as getRoot and
 * as contentContacts, because bind assigns it without a lookup. The two children are then found by
 * id, and the first one that is missing raises a NullPointerException.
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

public final class ContentFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, not a looked-up descendant; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout contentContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  private ContentFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContacts, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentContacts = contentContacts;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the root, but a non-null parent still supplies its
    // layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.content_following, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFollowingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast can only fail with ClassCastException, never break out, which is why it may run
      // before id has a value.
      RelativeLayout contentContacts = (RelativeLayout) rootView;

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

      return new ContentFollowingBinding((RelativeLayout) rootView, contentContacts, recyclerView,
          tvMessage);
    }
    // After a break, id is the resource of the child that was not found, either R.id.recyclerView
    // or R.id.tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
