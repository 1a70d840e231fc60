/*
 * Binds the content_recharge layout: a FrameLayout root also exposed as contentVisitors, a View
 * named divider38, a LinearLayout named itemKf, a RecyclerView and a TextView named tvTotalVal.
 * bind casts the root first, then resolves the four children in order and throws, naming the first
 * missing one. inflate creates the tree detached and optionally adds it to the parent.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentVisitors;

  /**
   * Held as a plain View, so a view of any type under divider38 satisfies the lookup.
   */
  @NonNull
  public final View divider38;

  @NonNull
  public final LinearLayout itemKf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalVal;

  private ContentRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentVisitors, @NonNull View divider38, @NonNull LinearLayout itemKf,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTotalVal) {
    this.rootView = rootView;
    this.contentVisitors = contentVisitors;
    this.divider38 = divider38;
    this.itemKf = itemKf;
    this.recyclerView = recyclerView;
    this.tvTotalVal = tvTotalVal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the FrameLayout root that bind casts. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is the view behind contentVisitors, and findChildViewById searches only inside
      // the root's children, so the root is taken by cast. That cast throws ClassCastException
      // here if the root is not a FrameLayout.
      FrameLayout contentVisitors = (FrameLayout) rootView;

      id = R.id.divider38;
      View divider38 = ViewBindings.findChildViewById(rootView, id);
      if (divider38 == null) {
        break missingId;
      }

      id = R.id.item_kf;
      LinearLayout itemKf = ViewBindings.findChildViewById(rootView, id);
      if (itemKf == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_total_val;
      TextView tvTotalVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVal == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentVisitors, so getRoot() and
      // contentVisitors lead to the same object.
      return new ContentRechargeBinding((FrameLayout) rootView, contentVisitors, divider38, itemKf,
          recyclerView, tvTotalVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
