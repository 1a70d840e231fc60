/*
 * Wraps the view tree of a phone-binding form: inflate() builds the content_mobile_bind layout,
 * and bind() looks up ten required views in it and stores them in public final fields. Both
 * inflate overloads end in bind(), so every instance has passed the same checks. If a required id
 * is absent, bind() throws before any object is built, and the error names the first absent id.
 * The root must be a NestedScrollView, and getRoot() hands back that same object for placing on
 * screen.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Each public field refers to a view inside the root. Once an instance exists, none of them is
 * null, because bind() rejects the tree otherwise.
 */
public final class ContentMobileBindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout itemMobile;

  @NonNull
  public final LinearLayout itemPassword;

  @NonNull
  public final LinearLayout itemSmsCode;

  @NonNull
  public final ImageButton ivClearMobile;

  @NonNull
  public final ImageButton ivClearPassword;

  @NonNull
  public final Button vGetSms;

  /**
   * The constructor is private, so bind() is the only way in. This keeps the non-null guarantee on
   * every field.
   */
  private ContentMobileBindBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull LinearLayout itemMobile, @NonNull LinearLayout itemPassword,
      @NonNull LinearLayout itemSmsCode, @NonNull ImageButton ivClearMobile,
      @NonNull ImageButton ivClearPassword, @NonNull Button vGetSms) {
    this.rootView = rootView;
    this.button = button;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.itemMobile = itemMobile;
    this.itemPassword = itemPassword;
    this.itemSmsCode = itemSmsCode;
    this.ivClearMobile = ivClearMobile;
    this.ivClearPassword = ivClearPassword;
    this.vGetSms = vGetSms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. When attachToParent is true the root is added afterwards by hand, which means parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.content_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMobileBindBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still holding that
    // view's id. For example, if et_mobile is absent, button is found, then the break fires with
    // id equal to R.id.et_mobile, and the views after it are never checked.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      id = R.id.item_sms_code;
      LinearLayout itemSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (itemSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      ImageButton ivClearMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.iv_clear_password;
      ImageButton ivClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPassword == null) {
        break missingId;
      }

      id = R.id.v_get_sms;
      Button vGetSms = ViewBindings.findChildViewById(rootView, id);
      if (vGetSms == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ContentMobileBindBinding((NestedScrollView) rootView, button, etMobile, etPassword,
          etSmsCode, itemMobile, itemPassword, itemSmsCode, ivClearMobile, ivClearPassword,
          vGetSms);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message reads like "Missing required view with ID: <package>:id/et_mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
