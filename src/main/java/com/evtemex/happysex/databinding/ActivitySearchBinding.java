/*
 * Binds the activity_search layout. The root is a LinearLayout, and the app_bar child is wrapped
 * in AppbarSearchBinding instead of the Appbar2Binding the other activity screens use. inflate
 * always routes through bind, which checks app_bar and then content_view, builds each nested
 * binding, and either returns a full holder or throws naming the first missing ID.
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

/**
 * An immutable holder: every field is assigned once by the private constructor, and bind is the
 * only way to obtain an instance.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarSearchBinding appBar;

  @NonNull
  public final ContentSearchBinding contentView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AppbarSearchBinding appBar,
      @NonNull ContentSearchBinding contentView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's own child views are resolved inside AppbarSearchBinding.bind, so this class
      // only confirms that the container exists.
      AppbarSearchBinding binding_appBar = AppbarSearchBinding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentSearchBinding binding_contentView = ContentSearchBinding.bind(contentView);

      return new ActivitySearchBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
