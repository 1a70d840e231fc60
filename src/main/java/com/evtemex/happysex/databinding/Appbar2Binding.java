/*
 * Binds the shared app bar layout to typed fields for a back container, a back icon, an overflow
 * icon, two text menu items and a title. The activity bindings above call Appbar2Binding.bind on
 * their app_bar view, so that view is the root here and must be a LinearLayout. bind resolves the
 * six children in a fixed order, and the first one missing throws a NullPointerException naming
 * it. Once constructed, every field is non-null.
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
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class Appbar2Binding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it typed as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back action is a FrameLayout container, and the icon below is a separate view inside the
   * same layout.
   */
  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ImageView actionBackIcon;

  @NonNull
  public final ImageView actionMenuMore;

  @NonNull
  public final TextView actionTextMenu1;

  @NonNull
  public final TextView actionTextMenu2;

  @NonNull
  public final TextView actionTitle;

  private Appbar2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ImageView actionBackIcon, @NonNull ImageView actionMenuMore,
      @NonNull TextView actionTextMenu1, @NonNull TextView actionTextMenu2,
      @NonNull TextView actionTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBackIcon = actionBackIcon;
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
  public static Appbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appbar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView call
    // below does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appbar2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.action_back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this ID but a different class makes the assignment throw a ClassCastException
      // rather than taking the missing-view path.
      FrameLayout actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_back_icon;
      ImageView actionBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBackIcon == null) {
        break missingId;
      }

      id = R.id.action_menu_more;
      ImageView actionMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuMore == null) {
        break missingId;
      }

      id = R.id.action_text_menu_1;
      TextView actionTextMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextMenu1 == null) {
        break missingId;
      }

      id = R.id.action_text_menu_2;
      TextView actionTextMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextMenu2 == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null views.
      return new Appbar2Binding((LinearLayout) rootView, actionBack, actionBackIcon, actionMenuMore,
          actionTextMenu1, actionTextMenu2, actionTitle);
    }
    // id holds the failed lookup's ID. For example, if only action_title is missing, the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
