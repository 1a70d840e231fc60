/*
 * Binds the wallet screen: a ScrollView root with a recharge button, a divider and five text
 * views, two of them gift counts plus a wealth total and a withdraw value. inflate builds the
 * hierarchy and passes it to bind. bind resolves seven child views in order and either returns the
 * binding or throws naming the first ID missing.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRecharge;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View divider37;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvGiftCount13;

  @NonNull
  public final TextView tvGiftCount15;

  @NonNull
  public final TextView tvWealthTotalVal;

  @NonNull
  public final TextView tvWithdrawVal;

  private ContentWalletBinding(@NonNull ScrollView rootView, @NonNull Button buttonRecharge,
      @NonNull View divider37, @NonNull TextView textView11, @NonNull TextView tvGiftCount13,
      @NonNull TextView tvGiftCount15, @NonNull TextView tvWealthTotalVal,
      @NonNull TextView tvWithdrawVal) {
    this.rootView = rootView;
    this.buttonRecharge = buttonRecharge;
    this.divider37 = divider37;
    this.textView11 = textView11;
    this.tvGiftCount13 = tvGiftCount13;
    this.tvGiftCount15 = tvGiftCount15;
    this.tvWealthTotalVal = tvWealthTotalVal;
    this.tvWithdrawVal = tvWithdrawVal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout parameters without attaching; attaching happens
    // below only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declared order. For example, with button_recharge and divider37 present
    // but textView11 absent, the break leaves id as R.id.textView11 and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.button_recharge;
      Button buttonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecharge == null) {
        break missingId;
      }

      id = R.id.divider37;
      View divider37 = ViewBindings.findChildViewById(rootView, id);
      if (divider37 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_13;
      TextView tvGiftCount13 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount13 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_15;
      TextView tvGiftCount15 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount15 == null) {
        break missingId;
      }

      id = R.id.tv_wealth_total_val;
      TextView tvWealthTotalVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTotalVal == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_val;
      TextView tvWithdrawVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawVal == null) {
        break missingId;
      }

      // The ScrollView cast means the inflated layout's root must be a ScrollView; any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ContentWalletBinding((ScrollView) rootView, buttonRecharge, divider37, textView11,
          tvGiftCount13, tvGiftCount15, tvWealthTotalVal, tvWithdrawVal);
    }
    // getResourceName converts the stored int ID to its full name for the message. The thrown
    // exception stops bind before any binding exists, so callers never receive a partly filled
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
