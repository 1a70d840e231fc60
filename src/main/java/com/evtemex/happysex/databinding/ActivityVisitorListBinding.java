/*
 * Binds the visitor list screen layout to typed fields: the root LinearLayout, a nested app bar
 * binding and a nested visitor list content binding. inflate produces the root and bind wires the
 * fields. bind looks up app_bar, then content_view, and delegates each to the matching nested
 * binding. A missing view at either level throws a NullPointerException naming that view's ID, and
 * the root must be a LinearLayout for the casts to succeed.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ActivityVisitorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the app_bar child, so its inner views are reached as appBar's own fields rather than
   * being looked up again.
   */
  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentVisitorListBinding contentView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityVisitorListBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentVisitorListBinding contentView, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the addView below. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Any required view missing inside content_view makes this nested bind throw before the
      // outer constructor runs, so no half-built instance is returned.
      ContentVisitorListBinding binding_contentView = ContentVisitorListBinding.bind(contentView);

      // This aliases the root view; it is the same object as rootView, only exposed publicly.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityVisitorListBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
