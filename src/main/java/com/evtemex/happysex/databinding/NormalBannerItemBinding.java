/*
 * Binds the normal_banner_item layout, a RelativeLayout holding a banner image and a description
 * text, to typed fields. inflate creates the tree and passes its root to bind; bind requires both
 * children and throws naming the first one that is missing.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class NormalBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView normalBannerImage;

  @NonNull
  public final TextView pageDesc;

  private NormalBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView normalBannerImage, @NonNull TextView pageDesc) {
    this.rootView = rootView;
    this.normalBannerImage = normalBannerImage;
    this.pageDesc = pageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the RelativeLayout root itself, which bind and the cast
    // below depend on.
    View root = inflater.inflate(R.layout.normal_banner_item, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.normal_banner_image;
      ImageView normalBannerImage = rootView.findViewById(id);
      if (normalBannerImage == null) {
        break missingId;
      }

      id = R.id.page_desc;
      TextView pageDesc = rootView.findViewById(id);
      if (pageDesc == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new NormalBannerItemBinding((RelativeLayout) rootView, normalBannerImage, pageDesc);
    }
    // id names the lookup that broke out, e.g. R.id.page_desc when the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
