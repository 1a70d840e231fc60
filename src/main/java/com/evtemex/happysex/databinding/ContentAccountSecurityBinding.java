/*
 * Binds the content_account_security layout, whose root is a NestedScrollView, to typed fields for
 * the cancel-account button, the mobile and password rows and the mobile text. inflate builds the
 * tree and passes the root to bind. bind looks up the four children in order and, if any is
 * absent, throws naming the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentAccountSecurityBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container itself rather than the
   * content inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAccountCancel;

  @NonNull
  public final LinearLayout itemMobile;

  @NonNull
  public final LinearLayout itemPassword;

  @NonNull
  public final TextView tvMobile;

  private ContentAccountSecurityBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAccountCancel, @NonNull LinearLayout itemMobile,
      @NonNull LinearLayout itemPassword, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.buttonAccountCancel = buttonAccountCancel;
    this.itemMobile = itemMobile;
    this.itemPassword = itemPassword;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_account_security, parent, false);
    // With attachToParent true, parent must not be null, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccountSecurityBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so after a break it identifies the missing view for the exception.
    int id;
    missingId: {
      id = R.id.button_account_cancel;
      Button buttonAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountCancel == null) {
        break missingId;
      }

      id = R.id.item_mobile;
      LinearLayout itemMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile == null) {
        break missingId;
      }

      id = R.id.item_password;
      LinearLayout itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires rootView itself to be a NestedScrollView,
      // and a root of another type passed to bind throws ClassCastException here, after the
      // lookups.
      return new ContentAccountSecurityBinding((NestedScrollView) rootView, buttonAccountCancel,
          itemMobile, itemPassword, tvMobile);
    }
    // Example: with button_account_cancel and item_mobile present but item_password absent, id
    // equals R.id.item_password and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
