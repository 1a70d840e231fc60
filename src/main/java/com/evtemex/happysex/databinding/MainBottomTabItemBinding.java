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

/** ViewBinding implementation for {@link R.layout#main_bottom_tab_item} layout file */
public final class MainBottomTabItemBinding implements ViewBinding {
  /**
   * All five fields are non-null in every instance, since the constructor is reached only after
   * every lookup in bind succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBadge;

  @NonNull
  public final ImageView itemFlag;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  private MainBottomTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBadge,
      @NonNull ImageView itemFlag, @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemBadge = itemBadge;
    this.itemFlag = itemFlag;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of MainBottomTabItemBinding by inflating
   * {@code R.layout.main_bottom_tab_item} without a parent ViewGroup.
   *
   * <p>The resource identified by {@code R.layout#main_bottom_tab_item} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @return A new instance of MainBottomTabItemBinding that represents the inflated view
   *     hierarchy.
   */
  @NonNull
  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MainBottomTabItemBinding by inflating
   * {@code R.layout.main_bottom_tab_item}.
   *
   * <p>The resource identified by {@code R.layout#main_bottom_tab_item} must include a
   * {@link LinearLayout} that matches the one in this binding, or a {@link ClassCastException}
   * will be thrown.
   *
   * @param inflater The LayoutInflater to use to inflate the view hierarchy.
   * @param parent The parent ViewGroup to optionally be added to or null.
   * @param attachToParent If set to {@code true}, the inflated view will be added to the provided
   *     parent view.
   * @return A new instance of MainBottomTabItemBinding that represents the inflated view hierarchy.
   */
  @NonNull
  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than the parent. The parent
    // only contributes layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.main_bottom_tab_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link MainBottomTabItemBinding} to {@code rootView}.
   *
   * <p>A {@link NullPointerException} is thrown if a required child view is missing.
   *
   * @param rootView The root of the layout that needs to be bound.
   * @return Newly bound view binding.
   */
  @NonNull
  public static MainBottomTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the current lookup. The exception after the block names the first missing
    // view in the order badge, flag, icon, text.
    missingId: {
      id = R.id.item_badge;
      TextView itemBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemBadge == null) {
        break missingId;
      }

      id = R.id.item_flag;
      // A view found under this id that is not an ImageView makes this assignment throw
      // ClassCastException. The null check is not reached in that case.
      ImageView itemFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemFlag == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups. A missing child is reported before a
      // wrong root type.
      return new MainBottomTabItemBinding((LinearLayout) rootView, itemBadge, itemFlag, itemIcon,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
