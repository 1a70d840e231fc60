/*
 * Binds activity_video_picker, a LinearLayout root that holds an app bar and a RecyclerView. The
 * inflate methods create the tree and pass it to bind. bind resolves app_bar into an
 * Appbar2Binding, takes the root itself as mainContent, and finds the RecyclerView. Only app_bar
 * and recycler_view can be reported as missing, and the error is a NullPointerException naming
 * that id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ActivityVideoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVideoPickerBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar, @NonNull LinearLayout mainContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. If attachToParent is true, the parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested app bar binding is built before recycler_view is looked up, so that work is
      // done even when the later lookup fails.
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      // mainContent needs no lookup and cannot fail, because it is the root cast to LinearLayout.
      // This step sits between the two lookups without changing which ids can reach the error
      // path.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // The RecyclerView is only found and stored here. Its adapter and layout manager are left
      // for callers to set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityVideoPickerBinding((LinearLayout) rootView, binding_appBar, mainContent, recyclerView);
    }
    // At this point id still holds app_bar or recycler_view, whichever lookup returned null first,
    // and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
