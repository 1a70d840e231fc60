/*
 * Gives typed access to activity_user_photo_list: a RelativeLayout holding a back ImageView, a
 * ViewPager2 and three TextViews named tvIndex, tvLike and tvComment. The one-argument inflate
 * delegates to the three-argument form, which inflates the layout and hands the tree to bind. bind
 * looks up the five children in a fixed order. It builds the binding only when all five are found,
 * and otherwise throws, naming the first missing id. Every field is final and public except the
 * root, which is reached through getRoot.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtemex.happysex.R;

public final class ActivityUserPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBack, @NonNull TextView tvComment, @NonNull TextView tvIndex, @NonNull TextView tvLike, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.tvComment = tvComment;
    this.tvIndex = tvIndex;
    this.tvLike = tvLike;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can lend its layout params. It is added to
    // the parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from action_back to view_pager and stop at the first null. For example, if both
    // tv_index and tv_like are absent, the break happens at tv_index, so that is the id the error
    // reports.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. If bind is given some other root type, it
      // throws ClassCastException here, even after all five lookups have succeeded.
      return new ActivityUserPhotoListBinding((RelativeLayout) rootView, actionBack, tvComment, tvIndex, tvLike, viewPager);
    }
    // The resource name is read only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
