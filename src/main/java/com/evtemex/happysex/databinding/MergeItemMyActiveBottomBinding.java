package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

import java.util.Objects;

/**
 * ViewBinding implementation for {@link R.layout#merge_item_my_active_bottom} layout file.
 * <p class="note">Passing {@link View} constructor parameter to the {@code bind(View)} method or
 * {@link #inflate(LayoutInflater, ViewGroup)} implies that the layout has a parent view.</p> */
public final class MergeItemMyActiveBottomBinding implements ViewBinding {
  /**
   * This is the parent handed to inflate or bind, not a view from the layout itself. A merge
   * layout has no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvScanCount;

  private MergeItemMyActiveBottomBinding(@NonNull View rootView, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvScanCount) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvScanCount = tvScanCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of MergeItemMyActiveBottomBinding from the given parent.
   * <p>
   * <p class="note">This method won't actually "inflate" anything, because <code>merge</code>
   * tag cannot be inflated. Instead, this will add the children of <code>R.layout.merge_item_my_active_bottom</code> to <code>parent</code>.</p>
   *
   * @param inflater The LayoutInflater used to resolve layout parameters.
   * @param parent The parent to which the inflated children will be added.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static MergeItemMyActiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This check fails before anything is inflated,
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the merged children directly to parent, which a merge
    // layout requires.
    inflater.inflate(R.layout.merge_item_my_active_bottom, parent);
    // Lookups run against parent, so they search every view under it, including any views it held
    // before this call.
    return bind(parent);
  }

  /**
   * Binds an instance of {@link MergeItemMyActiveBottomBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static MergeItemMyActiveBottomBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so the exception names the first missing view: comment, like,
    // then scan count.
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

      // No cast is made here, so rootView may be any View.
      return new MergeItemMyActiveBottomBinding(rootView, tvCommentCount, tvLikeCount, tvScanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
