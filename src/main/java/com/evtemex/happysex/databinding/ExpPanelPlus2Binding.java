/*
 * Binds the exp_panel_plus_2 layout: a FrameLayout root and five LinearLayout children, one
 * content panel and four entries whose ids name sending an image, capture, location and red
 * packet. inflate builds the tree and calls bind, which looks the five up in order and returns the
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id, so every field of a returned binding is non-null and fixed.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class ExpPanelPlus2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * Though named like text views, these four fields are typed as LinearLayout, so a different view
   * class under these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout sendImgTv;

  @NonNull
  public final LinearLayout tvCapture;

  @NonNull
  public final LinearLayout tvLocation;

  @NonNull
  public final LinearLayout tvRedPacket;

  private ExpPanelPlus2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull LinearLayout sendImgTv,
      @NonNull LinearLayout tvCapture, @NonNull LinearLayout tvLocation,
      @NonNull LinearLayout tvRedPacket) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.sendImgTv = sendImgTv;
    this.tvCapture = tvCapture;
    this.tvLocation = tvLocation;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpPanelPlus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpPanelPlus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root the parent's layout params. The addView
    // below attaches it only when asked and throws for a null parent.
    View root = inflater.inflate(R.layout.exp_panel_plus_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpPanelPlus2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if only tv_location is missing, the first three lookups pass, id is set to
    // tv_location, and the break skips tv_red_packet entirely, so that view is never checked.
    missingId: {
      id = R.id.panel_content;
      LinearLayout panelContent = rootView.findViewById(R.id.panel_content);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.send_img_tv;
      LinearLayout sendImgTv = rootView.findViewById(R.id.send_img_tv);
      if (sendImgTv == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      LinearLayout tvCapture = rootView.findViewById(R.id.tv_capture);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_location;
      LinearLayout tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      LinearLayout tvRedPacket = rootView.findViewById(R.id.tv_red_packet);
      if (tvRedPacket == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the layout's root is not a
      // FrameLayout.
      return new ExpPanelPlus2Binding((FrameLayout) rootView, panelContent, sendImgTv, tvCapture,
          tvLocation, tvRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
