/*
 * Binds the four counter and time text views of merge_item_user_active_bottom, a layout whose
 * views are added straight into an existing parent. There is no separate layout root, so the
 * parent passed in serves as the root. inflate adds the views and then calls bind on that same
 * parent.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class MergeItemUserActiveBottomBinding implements ViewBinding {
  /**
   * Points to the caller's parent, not to a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvTime;

  private MergeItemUserActiveBottomBinding(@NonNull View rootView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvScanCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvScanCount = tvScanCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeItemUserActiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" when no parent is given, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views directly to parent, so no root view of
    // its own is returned.
    inflater.inflate(R.layout.merge_item_user_active_bottom, parent);
    // bind searches the whole parent; if the parent already held a view with one of these IDs,
    // that view may be the one returned.
    return bind(parent);
  }

  @NonNull
  public static MergeItemUserActiveBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView tvScanCount = rootView.findViewById(id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new MergeItemUserActiveBottomBinding(rootView, tvCommentCount, tvLikeCount, tvScanCount,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
