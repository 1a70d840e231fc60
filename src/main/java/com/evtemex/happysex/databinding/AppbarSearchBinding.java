/*
 * Binds the search app bar layout to typed fields: a back container, an overflow icon, two text
 * menu items, a clear button, a search text field and a further image view. Both inflate overloads
 * finish in bind, which resolves the seven children in order and throws a NullPointerException
 * naming the first one missing. Because bind casts the root, it must be a LinearLayout. A
 * constructed instance carries only non-null views.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class AppbarSearchBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the back container is bound here. This layout has no separate back icon field.
   */
  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ImageView actionMenuMore;

  @NonNull
  public final TextView actionTextMenu1;

  @NonNull
  public final TextView actionTextMenu2;

  /**
   * The clear button is an ImageButton, and the search input below is an EditText. The lookups
   * assign to exactly these types.
   */
  @NonNull
  public final ImageButton editClearButton;

  @NonNull
  public final EditText etSearch;

  /**
   * The field name follows the layout ID, as every field here does.
   */
  @NonNull
  public final ImageView imageView4;

  private AppbarSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ImageView actionMenuMore, @NonNull TextView actionTextMenu1,
      @NonNull TextView actionTextMenu2, @NonNull ImageButton editClearButton,
      @NonNull EditText etSearch, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionMenuMore = actionMenuMore;
    this.actionTextMenu1 = actionTextMenu1;
    this.actionTextMenu2 = actionTextMenu2;
    this.editClearButton = editClearButton;
    this.etSearch = etSearch;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving addView to do it. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.action_back;
      // Assignment casts the found view to FrameLayout. A view of another class with this ID
      // throws a ClassCastException instead of falling to the missing-ID message.
      FrameLayout actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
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

      id = R.id.edit_clear_button;
      ImageButton editClearButton = ViewBindings.findChildViewById(rootView, id);
      if (editClearButton == null) {
        break missingId;
      }

      // If et_search is absent, id stays R.id.et_search after the break, and imageView4 is never
      // looked up.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, so the constructor receives only non-null views.
      return new AppbarSearchBinding((LinearLayout) rootView, actionBack, actionMenuMore,
          actionTextMenu1, actionTextMenu2, editClearButton, etSearch, imageView4);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
