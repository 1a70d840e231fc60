/*
 * Binds the nine required child views of the content_active_edit layout, among them a text field,
 * a photo grid, several images and several text views, to public final fields. inflate inflates
 * the layout and hands the root to bind, which looks up each child in field order. The private
 * constructor is reached only when every lookup succeeds. Otherwise bind throws
 * NullPointerException naming the first id it could not find.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentActiveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolves R.id.et_text within this layout. The chat input bar binding uses the same id name,
   * but findChildViewById searches only under the root it is given, so each binding finds its own
   * view.
   */
  @NonNull
  public final EditText etText;

  /**
   * The grid is bound as android.widget.GridLayout, so the view at gl_photos must be of that
   * class, or the lookup's implied cast throws ClassCastException.
   */
  @NonNull
  public final GridLayout glPhotos;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPickPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  /**
   * Arguments arrive in the same order as the lookups in bind. Only bind calls this, so none of
   * them is null.
   */
  private ContentActiveEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull GridLayout glPhotos, @NonNull ImageView imageView5, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPickPhoto, @NonNull ImageView ivTakePhoto, @NonNull TextView textView2,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.etText = etText;
    this.glPhotos = glPhotos;
    this.imageView5 = imageView5;
    this.ivAvatar = ivAvatar;
    this.ivPickPhoto = ivPickPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.textView2 = textView2;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards means the binding wraps the
    // inflated root, not parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_active_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActiveEditBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup in progress. After a break it is the id whose view was
    // null.
    int id;
    missingId: {
      // Nine lookups follow in field order, and the first one that returns null ends the block.
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.gl_photos;
      GridLayout glPhotos = ViewBindings.findChildViewById(rootView, id);
      if (glPhotos == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pick_photo;
      ImageView ivPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPickPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // All nine views exist at this point. The root must itself be a LinearLayout for this cast
      // to succeed.
      return new ContentActiveEditBinding((LinearLayout) rootView, etText, glPhotos, imageView5,
          ivAvatar, ivPickPhoto, ivTakePhoto, textView2, tvLocation, tvNickname);
    }
    // E.g. "com.evtemex.happysex:id/gl_photos" when gl_photos is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
