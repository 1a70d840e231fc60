package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.UserDetailGiftListView;

import java.util.Objects;

/** ViewBinding implementation for {@link R.layout#user_detail_gift_list} layout file */
public final class UserDetailGiftListBinding implements ViewBinding {
  /**
   * rootView and userDetailGiftList are always the same object, because the layout consists of
   * this single view.
   */
  @NonNull
  private final UserDetailGiftListView rootView;

  @NonNull
  public final UserDetailGiftListView userDetailGiftList;

  private UserDetailGiftListBinding(@NonNull UserDetailGiftListView rootView,
      @NonNull UserDetailGiftListView userDetailGiftList) {
    this.rootView = rootView;
    this.userDetailGiftList = userDetailGiftList;
  }

  @Override
  @NonNull
  public UserDetailGiftListView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of UserDetailGiftListBinding by inflating
   * {@code R.layout.user_detail_gift_list} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#user_detail_gift_list} must include a
   * {@link UserDetailGiftListView} that matches the one in this binding, or a
   * {@link ClassCastException} will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of UserDetailGiftListBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static UserDetailGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of UserDetailGiftListBinding by inflating
   * {@code R.layout.user_detail_gift_list}.
   *
   * <p>The resource identified by {@code R.layout#user_detail_gift_list} must include a
   * {@link UserDetailGiftListView} that matches the one in this binding, or a
   * {@link ClassCastException} will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of UserDetailGiftListBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static UserDetailGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself rather than the parent. The parent is used
    // for layout parameters only.
    View root = inflater.inflate(R.layout.user_detail_gift_list, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link UserDetailGiftListBinding} to {@code rootView}.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static UserDetailGiftListBinding bind(@NonNull View rootView) {
    // Casting null does not throw, and no child lookup follows. Without this check, a null root
    // would end up in both non-null fields.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not a UserDetailGiftListView.
    UserDetailGiftListView root = (UserDetailGiftListView) rootView;
    return new UserDetailGiftListBinding(root, root);
  }
}
