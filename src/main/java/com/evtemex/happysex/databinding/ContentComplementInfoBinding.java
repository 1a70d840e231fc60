/*
 * Gives typed access to the ten child views of the content_complement_info layout, whose root is a
 * ScrollView: a button, two EditTexts, three LinearLayouts, an ImageView, two ImageButtons and a
 * TextView. The inflate methods build the tree and delegate to bind. bind runs ten lookups in a
 * set order and constructs the binding only after all succeed. The first lookup that returns null
 * ends binding with a NullPointerException carrying that view's resource name, so a caller never
 * receives a binding with a missing field.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentComplementInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etBodyHeight;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout itemBirthday;

  @NonNull
  public final LinearLayout itemBodyHeight;

  @NonNull
  public final LinearLayout itemNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageButton ivClearBodyHeight;

  @NonNull
  public final ImageButton ivClearNickname;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Private, and every one of its eleven arguments has already been checked by bind.
   */
  private ContentComplementInfoBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull EditText etBodyHeight, @NonNull EditText etNickname,
      @NonNull LinearLayout itemBirthday, @NonNull LinearLayout itemBodyHeight,
      @NonNull LinearLayout itemNickname, @NonNull ImageView ivAvatar,
      @NonNull ImageButton ivClearBodyHeight, @NonNull ImageButton ivClearNickname,
      @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.button = button;
    this.etBodyHeight = etBodyHeight;
    this.etNickname = etNickname;
    this.itemBirthday = itemBirthday;
    this.itemBodyHeight = itemBodyHeight;
    this.itemNickname = itemNickname;
    this.ivAvatar = ivAvatar;
    this.ivClearBodyHeight = ivClearBodyHeight;
    this.ivClearNickname = ivClearNickname;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentComplementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then has no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentComplementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to the branch below, so bind
    // always gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.content_complement_info, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentComplementInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null from any of the ten lookups jumps straight out of this block. The constructor call is
    // reached only when all ten views were found.
    missingId: {
      // R.id.button is checked first, so a layout lacking it reports that id even if other views
      // are absent too.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_body_height;
      EditText etBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBodyHeight == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      LinearLayout itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_body_height;
      LinearLayout itemBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyHeight == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      LinearLayout itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear_body_height;
      ImageButton ivClearBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivClearBodyHeight == null) {
        break missingId;
      }

      id = R.id.iv_clear_nickname;
      ImageButton ivClearNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNickname == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // Casting to ScrollView happens last. A root of another type gets past the lookups and then
      // fails here with ClassCastException.
      return new ContentComplementInfoBinding((ScrollView) rootView, button, etBodyHeight,
          etNickname, itemBirthday, itemBodyHeight, itemNickname, ivAvatar, ivClearBodyHeight,
          ivClearNickname, tvBirthday);
    }
    // Example: if the first six views resolve but iv_avatar does not, id holds R.id.iv_avatar.
    // getResourceName turns it into its full resource name for the message, and the last three
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
