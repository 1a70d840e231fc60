/*
 * Binds the menu_layout view tree, a LinearLayout holding five menu entries. Each entry is a
 * LinearLayout container paired with a TextView title, so click handling can go on the container
 * while the text is set on the title. inflate creates the tree and passes its root to bind, which
 * checks that all ten views exist before building the instance, and the fields are final
 * afterward.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class MenuLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated menu, returned by getRoot for adding to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the about entry; its title text view is a separate field, menuItemAboutTitle.
   */
  @NonNull
  public final LinearLayout menuItemAbout;

  @NonNull
  public final TextView menuItemAboutTitle;

  @NonNull
  public final LinearLayout menuItemActive;

  @NonNull
  public final TextView menuItemActiveTitle;

  @NonNull
  public final LinearLayout menuItemFeedback;

  @NonNull
  public final TextView menuItemFeedbackTitle;

  @NonNull
  public final LinearLayout menuItemQr;

  @NonNull
  public final TextView menuItemQrTitle;

  @NonNull
  public final LinearLayout menuItemShake;

  @NonNull
  public final TextView menuItemShakeTitle;

  private MenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuItemAbout,
      @NonNull TextView menuItemAboutTitle, @NonNull LinearLayout menuItemActive,
      @NonNull TextView menuItemActiveTitle, @NonNull LinearLayout menuItemFeedback,
      @NonNull TextView menuItemFeedbackTitle, @NonNull LinearLayout menuItemQr,
      @NonNull TextView menuItemQrTitle, @NonNull LinearLayout menuItemShake,
      @NonNull TextView menuItemShakeTitle) {
    this.rootView = rootView;
    this.menuItemAbout = menuItemAbout;
    this.menuItemAboutTitle = menuItemAboutTitle;
    this.menuItemActive = menuItemActive;
    this.menuItemActiveTitle = menuItemActiveTitle;
    this.menuItemFeedback = menuItemFeedback;
    this.menuItemFeedbackTitle = menuItemFeedbackTitle;
    this.menuItemQr = menuItemQr;
    this.menuItemQrTitle = menuItemQrTitle;
    this.menuItemShake = menuItemShake;
    this.menuItemShakeTitle = menuItemShakeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unused until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the layout root, which is what bind expects as
    // rootView.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each container is checked before its title, so with both menu_item_qr and
      // menu_item_qr_title missing the message names menu_item_qr.
      id = R.id.menu_item_about;
      LinearLayout menuItemAbout = rootView.findViewById(id);
      if (menuItemAbout == null) {
        break missingId;
      }

      id = R.id.menu_item_about_title;
      TextView menuItemAboutTitle = rootView.findViewById(id);
      if (menuItemAboutTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_active;
      LinearLayout menuItemActive = rootView.findViewById(id);
      if (menuItemActive == null) {
        break missingId;
      }

      id = R.id.menu_item_active_title;
      TextView menuItemActiveTitle = rootView.findViewById(id);
      if (menuItemActiveTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_feedback;
      LinearLayout menuItemFeedback = rootView.findViewById(id);
      if (menuItemFeedback == null) {
        break missingId;
      }

      id = R.id.menu_item_feedback_title;
      TextView menuItemFeedbackTitle = rootView.findViewById(id);
      if (menuItemFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_qr;
      LinearLayout menuItemQr = rootView.findViewById(id);
      if (menuItemQr == null) {
        break missingId;
      }

      id = R.id.menu_item_qr_title;
      TextView menuItemQrTitle = rootView.findViewById(id);
      if (menuItemQrTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_shake;
      LinearLayout menuItemShake = rootView.findViewById(id);
      if (menuItemShake == null) {
        break missingId;
      }

      id = R.id.menu_item_shake_title;
      TextView menuItemShakeTitle = rootView.findViewById(id);
      if (menuItemShakeTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast still requires the layout root to be a LinearLayout,
      // otherwise ClassCastException.
      return new MenuLayoutBinding((LinearLayout) rootView, menuItemAbout, menuItemAboutTitle,
          menuItemActive, menuItemActiveTitle, menuItemFeedback, menuItemFeedbackTitle, menuItemQr,
          menuItemQrTitle, menuItemShake, menuItemShakeTitle);
    }
    // id is the last ID assigned before the break, which is the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
