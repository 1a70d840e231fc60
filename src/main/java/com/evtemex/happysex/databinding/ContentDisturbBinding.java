/*
 * Wraps the content_disturb layout, rooted at a NestedScrollView, with final references to two
 * LinearLayouts, a SwitchCompat and two TextViews. Callers inflate through either inflate overload
 * or pass an existing root to bind. bind resolves each child by id in a fixed order. If a child is
 * missing, bind throws a NullPointerException naming the first one absent, and no binding is
 * returned.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentDisturbBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout itemTimeEnd;

  @NonNull
  public final LinearLayout itemTimeStart;

  @NonNull
  public final SwitchCompat scDisturb;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ContentDisturbBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout itemTimeEnd, @NonNull LinearLayout itemTimeStart,
      @NonNull SwitchCompat scDisturb, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.itemTimeEnd = itemTimeEnd;
    this.itemTimeStart = itemTimeStart;
    this.scDisturb = scDisturb;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. parent, if given, still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.content_disturb, parent, false);
    // A true flag with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDisturbBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each of the five checks below exits this block on null, sending control to the throw.
    missingId: {
      id = R.id.item_time_end;
      LinearLayout itemTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeEnd == null) {
        break missingId;
      }

      id = R.id.item_time_start;
      LinearLayout itemTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeStart == null) {
        break missingId;
      }

      id = R.id.sc_disturb;
      SwitchCompat scDisturb = ViewBindings.findChildViewById(rootView, id);
      if (scDisturb == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all five lookups pass.
      return new ContentDisturbBinding((NestedScrollView) rootView, itemTimeEnd, itemTimeStart,
          scDisturb, tvTimeEnd, tvTimeStart);
    }
    // Example: if item_time_end is present but item_time_start is missing, id holds
    // R.id.item_time_start, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
