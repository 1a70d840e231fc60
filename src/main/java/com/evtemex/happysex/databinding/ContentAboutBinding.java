/*
 * Binds the seven required child views of the content_about layout to public final fields. inflate
 * builds the view tree and passes its root to bind, and bind can also be used on a root inflated
 * elsewhere. Lookups run in field order and stop at the first id not found, which is reported by
 * name in a NullPointerException instead of returning a partial binding.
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
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCheckUpdate;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final TextView itemShare;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUseAgreement;

  @NonNull
  public final TextView tvVersion;

  private ContentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCheckUpdate, @NonNull TextView itemComment,
      @NonNull TextView itemShare, @NonNull ImageView ivNew, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUseAgreement, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemComment = itemComment;
    this.itemShare = itemShare;
    this.ivNew = ivNew;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUseAgreement = tvUseAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own top view. When
    // attachToParent is true, root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.content_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // identifies the failing lookup.
    int id;
    missingId: {
      // Lookups search the descendants of rootView one at a time, so only one missing id is ever
      // reported, even if several are absent.
      id = R.id.item_check_update;
      LinearLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_comment;
      TextView itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.item_share;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_use_agreement;
      TextView tvUseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root must itself be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ContentAboutBinding((LinearLayout) rootView, itemCheckUpdate, itemComment,
          itemShare, ivNew, tvPrivacyAgreement, tvUseAgreement, tvVersion);
    }
    // Example: if item_check_update, item_comment and item_share are found but iv_new is not, id
    // holds R.id.iv_new and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
