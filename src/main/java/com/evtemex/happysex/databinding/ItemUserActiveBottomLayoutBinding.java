/*
 * Binds four TextViews of item_user_active_bottom_layout under a LinearLayout root. Besides the
 * usual inflate-then-bind path, its bind is called by the image, short-video and text item
 * bindings. They pass it the view they find with id item_user_active_bottom_layout, so a failure
 * here surfaces while one of those outer bindings is being built.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemUserActiveBottomLayoutBinding implements ViewBinding {
  /**
   * Whatever view the caller passes to bind; when an outer item binding calls bind, this is the
   * included layout's root, not the outer item's.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvTime;

  private ItemUserActiveBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount, @NonNull TextView tvScanCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvScanCount = tvScanCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the explicit addView does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_active_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActiveBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order comment, like, scan, time, and the first null one ends the block.
    missingId: {
      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, and this also holds for the
      // included view an outer binding hands over.
      return new ItemUserActiveBottomLayoutBinding((LinearLayout) rootView, tvCommentCount, tvLikeCount, tvScanCount, tvTime);
    }
    // Example: when an outer item binding passes its included view and that view lacks tv_time,
    // the exception names tv_time, and the outer bind stops before reaching its own later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
