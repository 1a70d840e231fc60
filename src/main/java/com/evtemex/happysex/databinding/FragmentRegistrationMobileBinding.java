/*
 * Binds the fragment_registration_mobile layout to typed fields: two Buttons, three EditTexts,
 * three LinearLayouts and two ImageButtons, all under a NestedScrollView root. inflate creates the
 * tree from the layout and passes it to bind. bind looks up all ten children by id in a fixed
 * order before any object is built. Binding succeeds only when every child is present; otherwise
 * it throws with the resource name of the first missing one. The fields are final and public, so
 * callers reach the views directly for the binding's lifetime.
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
 * Unlike the list bindings, this one's root is a NestedScrollView, and that root type is fixed by
 * the cast in bind.
 */
public final class FragmentRegistrationMobileBinding implements ViewBinding {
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

  private FragmentRegistrationMobileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etSmsCode, @NonNull LinearLayout itemMobile,
      @NonNull LinearLayout itemPassword, @NonNull LinearLayout itemSmsCode,
      @NonNull ImageButton ivClearMobile, @NonNull ImageButton ivClearPassword,
      @NonNull Button vGetSms) {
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
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching is done by the explicit
    // addView below, so passing attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.fragment_registration_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that view is named. For
    // example, if et_sms_code and v_get_sms are both absent, the message names et_sms_code.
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

      // Every child was found by this point. The cast requires the layout's top-level view to be a
      // NestedScrollView, and a different root type fails with a ClassCastException rather than
      // the missing-view message.
      return new FragmentRegistrationMobileBinding((NestedScrollView) rootView, button, etMobile,
          etPassword, etSmsCode, itemMobile, itemPassword, itemSmsCode, ivClearMobile,
          ivClearPassword, vGetSms);
    }
    // getResourceName converts the numeric id back into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
