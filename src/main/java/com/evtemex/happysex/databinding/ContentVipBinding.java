/*
 * Binds the VIP screen: a NestedScrollView root with three price tiers, each having a button, a
 * price text and a value text, plus an image, nickname, level and end-time labels and a
 * LinearLayout item. Both inflate overloads end in bind. bind resolves fourteen child views in a
 * fixed order and either builds the binding or throws naming the first ID not found. The binding
 * only stores references; screen code reads and updates the public fields.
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

public final class ContentVipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three tiers line up by suffix: btnVipPrice1, tvVipPrice1 and tvVipVal1 come from IDs
   * ending in _1, and likewise for 2 and 3. Code handling one tier should use the same suffix
   * across all three fields.
   */
  @NonNull
  public final Button btnVipPrice1;

  @NonNull
  public final Button btnVipPrice2;

  @NonNull
  public final Button btnVipPrice3;

  /**
   * Typed LinearLayout, so the view with ID item_kf must be a LinearLayout or a subclass; a view
   * of another type there fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout itemKf;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipPrice1;

  @NonNull
  public final TextView tvVipPrice2;

  @NonNull
  public final TextView tvVipPrice3;

  @NonNull
  public final TextView tvVipVal1;

  @NonNull
  public final TextView tvVipVal2;

  @NonNull
  public final TextView tvVipVal3;

  private ContentVipBinding(@NonNull NestedScrollView rootView, @NonNull Button btnVipPrice1,
      @NonNull Button btnVipPrice2, @NonNull Button btnVipPrice3, @NonNull LinearLayout itemKf,
      @NonNull ImageView ivImg, @NonNull TextView tvNickname, @NonNull TextView tvVipEndTime,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipPrice1, @NonNull TextView tvVipPrice2,
      @NonNull TextView tvVipPrice3, @NonNull TextView tvVipVal1, @NonNull TextView tvVipVal2,
      @NonNull TextView tvVipVal3) {
    this.rootView = rootView;
    this.btnVipPrice1 = btnVipPrice1;
    this.btnVipPrice2 = btnVipPrice2;
    this.btnVipPrice3 = btnVipPrice3;
    this.itemKf = itemKf;
    this.ivImg = ivImg;
    this.tvNickname = tvNickname;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipLevel = tvVipLevel;
    this.tvVipPrice1 = tvVipPrice1;
    this.tvVipPrice2 = tvVipPrice2;
    this.tvVipPrice3 = tvVipPrice3;
    this.tvVipVal1 = tvVipVal1;
    this.tvVipVal2 = tvVipVal2;
    this.tvVipVal3 = tvVipVal3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; the view is
    // added afterwards only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.content_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVipBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which ID is reported when several are absent. If btn_vip_price_1
    // through tv_vip_level are present but tv_vip_price_1 is absent, id holds R.id.tv_vip_price_1,
    // and the lookups for price 2, price 3 and the three value texts never run.
    missingId: {
      id = R.id.btn_vip_price_1;
      Button btnVipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrice1 == null) {
        break missingId;
      }

      id = R.id.btn_vip_price_2;
      Button btnVipPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrice2 == null) {
        break missingId;
      }

      id = R.id.btn_vip_price_3;
      Button btnVipPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrice3 == null) {
        break missingId;
      }

      id = R.id.item_kf;
      LinearLayout itemKf = ViewBindings.findChildViewById(rootView, id);
      if (itemKf == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_1;
      TextView tvVipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_2;
      TextView tvVipPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_3;
      TextView tvVipPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_val_1;
      TextView tvVipVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVal1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_val_2;
      TextView tvVipVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVal2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_val_3;
      TextView tvVipVal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVal3 == null) {
        break missingId;
      }

      // All fourteen views were found; the root cast means the layout's top element must be a
      // NestedScrollView.
      return new ContentVipBinding((NestedScrollView) rootView, btnVipPrice1, btnVipPrice2,
          btnVipPrice3, itemKf, ivImg, tvNickname, tvVipEndTime, tvVipLevel, tvVipPrice1,
          tvVipPrice2, tvVipPrice3, tvVipVal1, tvVipVal2, tvVipVal3);
    }
    // The name is resolved only on failure; the exception leaves bind before any binding is
    // created, so callers never receive one with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
