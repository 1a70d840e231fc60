/*
 * Binds activity_rank_charm, a layout with no app bar, exposing a RecyclerView and a TextView
 * directly. The inflate overloads inflate the root and pass it to bind. bind requires
 * recycler_view and then tv_message, and it throws naming the first one absent. Any instance it
 * returns has both views present.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ActivityRankCharmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  private ActivityRankCharmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached just below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_rank_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankCharmBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block and leaves id set, so the throw below can name the
    // view the layout lacks.
    missingId: {
      id = R.id.recycler_view;
      // The generic lookup is typed by this assignment; a view with this id that is not a
      // RecyclerView fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recycler_view, so if both are missing the error names recycler_view.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityRankCharmBinding((LinearLayout) rootView, recyclerView, tvMessage);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
