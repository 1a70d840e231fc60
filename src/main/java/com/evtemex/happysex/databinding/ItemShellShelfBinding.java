/*
 * Exposes the buy Button and three TextViews of item_shell_shelf as final fields of a holder that
 * never changes after construction. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind; both routes end in bind. bind resolves btn_shell_buy,
 * tv_discount_price, tv_selling_price and tv_shell_count in that order and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binds item_shell_shelf, one shell pack with its prices and buy button.
 */
public final class ItemShellShelfBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this exact view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShellBuy;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvShellCount;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ItemShellShelfBinding(@NonNull LinearLayout rootView, @NonNull Button btnShellBuy, @NonNull TextView tvDiscountPrice, @NonNull TextView tvSellingPrice, @NonNull TextView tvShellCount) {
    this.rootView = rootView;
    this.btnShellBuy = btnShellBuy;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvSellingPrice = tvSellingPrice;
    this.tvShellCount = tvShellCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShellShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShellShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shell_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShellShelfBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return at the end of this block means every lookup found a view.
    missingId: {
      id = R.id.btn_shell_buy;
      Button btnShellBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnShellBuy == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_shell_count;
      TextView tvShellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShellCount == null) {
        break missingId;
      }

      return new ItemShellShelfBinding((LinearLayout) rootView, btnShellBuy, tvDiscountPrice, tvSellingPrice, tvShellCount);
    }
    // Example: with btn_shell_buy present and tv_discount_price missing, id is
    // R.id.tv_discount_price here, and tv_selling_price and tv_shell_count are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
