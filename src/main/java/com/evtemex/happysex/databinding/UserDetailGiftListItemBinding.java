package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/** ViewBinding implementation for {@link R.layout#user_detail_gift_list_item} layout file */
public final class UserDetailGiftListItemBinding implements ViewBinding {
  /**
   * rootView and itemGift always refer to the same object, since itemGift is the root cast below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftCount;

  private UserDetailGiftListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGift, @NonNull ImageView ivGift, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.itemGift = itemGift;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of UserDetailGiftListItemBinding by inflating
   * {@code R.layout.user_detail_gift_list_item} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#user_detail_gift_list_item} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of UserDetailGiftListItemBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static UserDetailGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of UserDetailGiftListItemBinding by inflating
   * {@code R.layout.user_detail_gift_list_item}.
   *
   * <p>The resource identified by {@code R.layout#user_detail_gift_list_item} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of UserDetailGiftListItemBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static UserDetailGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root rather than the parent. The parent
    // supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.user_detail_gift_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link UserDetailGiftListItemBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static UserDetailGiftListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a LinearLayout throws
    // ClassCastException before any missing child can be reported.
    LinearLayout itemGift = (LinearLayout) rootView;

    int id;
    // id holds the id currently being looked up, so the exception names the first missing view:
    // iv_gift, then tv_gift_count.
    missingId: {
      id = R.id.iv_gift;
      // If the view with this id is not an ImageView, assignment throws ClassCastException instead
      // of taking the missing-view path.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as itemGift.
      return new UserDetailGiftListItemBinding((LinearLayout) rootView, itemGift, ivGift,
          tvGiftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
