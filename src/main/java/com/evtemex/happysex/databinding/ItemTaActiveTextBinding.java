/*
 * Holds typed references to the seven child views of the item_ta_active_text layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a
 * root that is already inflated. bind either returns an instance with every reference filled or
 * throws, and the references are final, so one instance stays tied to one view tree.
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

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.view.AudioStripView;

public final class ItemTaActiveTextBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every public field is a view found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStripView audioStripView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  private ItemTaActiveTextBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStripView audioStripView, @NonNull ImageView ivImg, @NonNull TextView tvAge,
      @NonNull TextView tvBodyHeight, @NonNull TextView tvDescription,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.audioStripView = audioStripView;
    this.ivImg = ivImg;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaActiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaActiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is the view bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.item_ta_active_text, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaActiveTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.audioStripView;
      AudioStripView audioStripView = rootView.findViewById(id);
      if (audioStripView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = rootView.findViewById(id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemTaActiveTextBinding((LinearLayout) rootView, audioStripView, ivImg, tvAge,
          tvBodyHeight, tvDescription, tvLocation, tvNickname);
    }
    // Reached only through a break, so id still holds the failed lookup, e.g. R.id.tv_age when the
    // first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
