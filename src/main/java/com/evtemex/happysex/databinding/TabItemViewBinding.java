/*
 * Binds the tab_item_view layout, a FrameLayout holding two icon and label pairs (normal and
 * selected) plus a new marker image and a badge text. inflate creates the tree and passes its root
 * to bind. bind requires all six children, builds an instance with final references, and otherwise
 * throws naming the first missing ID.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlphaTabNew;

  /**
   * One of two icon views; ivSelectIcon is the other, and both stay in the tree regardless of
   * selection state.
   */
  @NonNull
  public final ImageView ivNormalIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvAlphaTabBadge;

  @NonNull
  public final TextView tvNormalLabel;

  @NonNull
  public final TextView tvSelectLabel;

  private TabItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAlphaTabNew,
      @NonNull ImageView ivNormalIcon, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvAlphaTabBadge, @NonNull TextView tvNormalLabel,
      @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.ivAlphaTabNew = ivAlphaTabNew;
    this.ivNormalIcon = ivNormalIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.tvAlphaTabBadge = tvAlphaTabBadge;
    this.tvNormalLabel = tvNormalLabel;
    this.tvSelectLabel = tvSelectLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so FrameLayout root size attributes are left for the container that adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the inflater returns the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides the message: if iv_alpha_tab_new is missing, it is reported even when
      // later views are missing too.
      id = R.id.iv_alpha_tab_new;
      ImageView ivAlphaTabNew = rootView.findViewById(id);
      if (ivAlphaTabNew == null) {
        break missingId;
      }

      id = R.id.iv_normal_icon;
      ImageView ivNormalIcon = rootView.findViewById(id);
      if (ivNormalIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_alpha_tab_badge;
      TextView tvAlphaTabBadge = rootView.findViewById(id);
      if (tvAlphaTabBadge == null) {
        break missingId;
      }

      id = R.id.tv_normal_label;
      TextView tvNormalLabel = rootView.findViewById(id);
      if (tvNormalLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_label;
      TextView tvSelectLabel = rootView.findViewById(id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new TabItemViewBinding((FrameLayout) rootView, ivAlphaTabNew, ivNormalIcon,
          ivSelectIcon, tvAlphaTabBadge, tvNormalLabel, tvSelectLabel);
    }
    // Resolves id to a name such as com.evtemex.happysex:id/tv_select_label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
