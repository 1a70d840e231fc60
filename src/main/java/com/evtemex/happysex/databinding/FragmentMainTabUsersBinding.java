/*
 * Holds typed references to the fragment_main_tab_users layout: a LinearLayout root with three
 * ImageViews, a TabLayout, a TextView and a ViewPager2. inflate builds the tree and calls bind.
 * bind finds the six children by id in order and throws a NullPointerException naming the first
 * one that is missing. Nothing here connects the tabs to the pager; the references are only
 * exposed.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.evtemex.happysex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainTabUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBroadcastItem;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainTabUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView7, @NonNull ImageView ivSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBroadcastItem,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.tvBroadcastItem = tvBroadcastItem;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tab_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabUsersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure message names it; for example, a layout
    // without view_pager reports R.id.view_pager.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The assignment casts to TabLayout, so a view with this id of another class throws
      // ClassCastException instead of the missing-view exception.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_item;
      TextView tvBroadcastItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastItem == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children were found.
      return new FragmentMainTabUsersBinding((LinearLayout) rootView, imageView10, imageView7,
          ivSearch, tabLayout, tvBroadcastItem, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
