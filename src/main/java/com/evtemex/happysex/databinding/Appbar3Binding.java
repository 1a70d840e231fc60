/*
 * Gives typed access to an app bar whose root is a LinearLayout holding a back FrameLayout, a menu
 * ImageView, two text menu TextViews and a title TextView. Callers either inflate the appbar3
 * layout, which builds the views and passes the root to bind, or call bind on a view tree that
 * already exists. bind resolves every child before it builds the object, so a returned binding has
 * no null field, and a missing child ends in a NullPointerException that names the resource.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class Appbar3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ImageView actionMenuMore;

  @NonNull
  public final TextView actionTextMenu1;

  @NonNull
  public final TextView actionTextMenu2;

  @NonNull
  public final TextView actionTitle;

  private Appbar3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ImageView actionMenuMore, @NonNull TextView actionTextMenu1,
      @NonNull TextView actionTextMenu2, @NonNull TextView actionTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionMenuMore = actionMenuMore;
    this.actionTextMenu1 = actionTextMenu1;
    this.actionTextMenu2 = actionTextMenu2;
    this.actionTitle = actionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appbar3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent still
    // supplies the root's layout params; the attach step happens just below instead.
    View root = inflater.inflate(R.layout.appbar3, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appbar3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_menu_more;
      ImageView actionMenuMore = rootView.findViewById(id);
      if (actionMenuMore == null) {
        break missingId;
      }

      id = R.id.action_text_menu_1;
      TextView actionTextMenu1 = rootView.findViewById(id);
      if (actionTextMenu1 == null) {
        break missingId;
      }

      id = R.id.action_text_menu_2;
      TextView actionTextMenu2 = rootView.findViewById(id);
      if (actionTextMenu2 == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new Appbar3Binding((LinearLayout) rootView, actionBack, actionMenuMore,
          actionTextMenu1, actionTextMenu2, actionTitle);
    }
    // id still holds the failed lookup. For example, if action_menu_more is absent, id equals
    // R.id.action_menu_more here and getResourceName expands it to its full package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
