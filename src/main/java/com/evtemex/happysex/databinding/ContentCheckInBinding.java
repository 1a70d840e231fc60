/*
 * Binds the content_check_in layout, rooted at a NestedScrollView, to seven typed child views.
 * Callers either inflate through one of the two inflate methods or hand an existing root to bind.
 * bind checks the children one at a time: a button, an image, a LinearLayout and four TextViews. A
 * NullPointerException naming the first one absent takes the place of a partly filled binding.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentCheckInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView ivCheckIn;

  @NonNull
  public final LinearLayout llCheckin;

  @NonNull
  public final TextView tvContinusousDays;

  @NonNull
  public final TextView tvRewardExtVal;

  @NonNull
  public final TextView tvRewardVal;

  @NonNull
  public final TextView tvSysVal;

  /**
   * Reachable only from bind, which guarantees none of the arguments is null.
   */
  private ContentCheckInBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCheckIn,
      @NonNull ImageView ivCheckIn, @NonNull LinearLayout llCheckin,
      @NonNull TextView tvContinusousDays, @NonNull TextView tvRewardExtVal,
      @NonNull TextView tvRewardVal, @NonNull TextView tvSysVal) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.ivCheckIn = ivCheckIn;
    this.llCheckin = llCheckin;
    this.tvContinusousDays = tvContinusousDays;
    this.tvRewardExtVal = tvRewardExtVal;
    this.tvRewardVal = tvRewardVal;
    this.tvSysVal = tvSysVal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. The false flag keeps the
    // returned view as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.content_check_in, parent, false);
    // Requires a non-null parent when true, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCheckInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order of the lookups below decides which id is reported when several views are missing.
    // Only the first absent one is named.
    missingId: {
      id = R.id.btn_check_in;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_check_in;
      ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_checkin;
      LinearLayout llCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llCheckin == null) {
        break missingId;
      }

      id = R.id.tv_continusous_days;
      TextView tvContinusousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinusousDays == null) {
        break missingId;
      }

      id = R.id.tv_reward_ext_val;
      TextView tvRewardExtVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardExtVal == null) {
        break missingId;
      }

      id = R.id.tv_reward_val;
      TextView tvRewardVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardVal == null) {
        break missingId;
      }

      id = R.id.tv_sys_val;
      TextView tvSysVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSysVal == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child was found. A different root
      // type throws ClassCastException here.
      return new ContentCheckInBinding((NestedScrollView) rootView, btnCheckIn, ivCheckIn, llCheckin,
          tvContinusousDays, tvRewardExtVal, tvRewardVal, tvSysVal);
    }
    // Example: with btn_check_in, iv_check_in and ll_checkin present but tv_continusous_days
    // absent, id last held R.id.tv_continusous_days, so that name is reported and
    // tv_reward_ext_val is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
