/*
 * Wraps the content_shake layout, a RelativeLayout root, and exposes thirteen children as typed
 * fields: four LinearLayouts, six ImageViews, a ProgressBar and two TextViews. The inflate
 * overloads always end in bind. bind resolves the children one at a time in field order and
 * constructs the binding only after every lookup succeeds. The first id that resolves to nothing
 * aborts the whole bind with a NullPointerException naming that resource, so no partially filled
 * binding is ever returned.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentShakeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; each public field is a descendant looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemProgressbar;

  @NonNull
  public final LinearLayout itemUser;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout mainLinearBottom;

  @NonNull
  public final LinearLayout mainLinearTop;

  @NonNull
  public final ImageView mainShakeBottom;

  @NonNull
  public final ImageView mainShakeBottomLine;

  @NonNull
  public final ImageView mainShakeTop;

  @NonNull
  public final ImageView mainShakeTopLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so construction happens only in bind after all thirteen views are known to be
   * non-null.
   */
  private ContentShakeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemProgressbar, @NonNull LinearLayout itemUser,
      @NonNull ImageView ivGender, @NonNull ImageView ivImg,
      @NonNull LinearLayout mainLinearBottom, @NonNull LinearLayout mainLinearTop,
      @NonNull ImageView mainShakeBottom, @NonNull ImageView mainShakeBottomLine,
      @NonNull ImageView mainShakeTop, @NonNull ImageView mainShakeTopLine,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescription,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.itemProgressbar = itemProgressbar;
    this.itemUser = itemUser;
    this.ivGender = ivGender;
    this.ivImg = ivImg;
    this.mainLinearBottom = mainLinearBottom;
    this.mainLinearTop = mainLinearTop;
    this.mainShakeBottom = mainShakeBottom;
    this.mainShakeBottomLine = mainShakeBottomLine;
    this.mainShakeTop = mainShakeTop;
    this.mainShakeTopLine = mainShakeTopLine;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root even when parent is given. Passing
    // true would return parent, and bind would look for these ids in the wrong view.
    View root = inflater.inflate(R.layout.content_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShakeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor. The fixed
    // order decides the message, so a layout missing both iv_img and tv_nickname reports iv_img,
    // because id still holds that value at the throw.
    missingId: {
      id = R.id.item_progressbar;
      LinearLayout itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_user;
      LinearLayout itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.main_linear_bottom;
      LinearLayout mainLinearBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearBottom == null) {
        break missingId;
      }

      id = R.id.main_linear_top;
      LinearLayout mainLinearTop = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearTop == null) {
        break missingId;
      }

      id = R.id.main_shake_bottom;
      ImageView mainShakeBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainShakeBottom == null) {
        break missingId;
      }

      id = R.id.main_shake_bottom_line;
      ImageView mainShakeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mainShakeBottomLine == null) {
        break missingId;
      }

      id = R.id.main_shake_top;
      ImageView mainShakeTop = ViewBindings.findChildViewById(rootView, id);
      if (mainShakeTop == null) {
        break missingId;
      }

      id = R.id.main_shake_top_line;
      ImageView mainShakeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (mainShakeTopLine == null) {
        break missingId;
      }

      // This id is written in camel case, progressBar, unlike the snake_case ids around it, and
      // the lookup must use it exactly as declared in R.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails at this cast with a
      // ClassCastException.
      return new ContentShakeBinding((RelativeLayout) rootView, itemProgressbar, itemUser, ivGender,
          ivImg, mainLinearBottom, mainLinearTop, mainShakeBottom, mainShakeBottomLine,
          mainShakeTop, mainShakeTopLine, progressBar, tvDescription, tvNickname);
    }
    // The id left by the break is mapped to its resource name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
